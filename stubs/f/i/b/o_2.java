// Stand-in for an obfuscated SharedPreferences helper of an outside library: it reads and writes
// the app's one preferences store (the default SharedPreferences), as the app's AppSettings does.
package f.i.b;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class o_2 {
    static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(ActivityThread.currentApplication());
    }

    public static String c(String key, String def) {
        return sp().getString(key, def);
    }

    public static int a(String key, int def) {
        return sp().getInt(key, def);
    }

    public static boolean a(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void b(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void b(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void g(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
