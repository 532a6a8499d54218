package lib.util.prefs;

import app.settings.AppSettings;

public class PreferenceUtil {
    public static void putBoolean(String key, boolean value) {
        AppSettings.putBoolean(key, value);
    }
}
