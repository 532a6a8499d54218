package common.prefs;

import app.settings.AppSettings;

public class PreferenceUtil {
    public static boolean getBoolean(String key, boolean def) {
        return AppSettings.getBoolean(key, def);
    }
}
