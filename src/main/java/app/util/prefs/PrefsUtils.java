package app.util.prefs;

import app.settings.AppSettings;

public class PrefsUtils {
    public static int getInt(String key, int def) {
        return AppSettings.getInt(key, def);
    }
}
