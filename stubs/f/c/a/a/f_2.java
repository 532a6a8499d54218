// Stand-in for an obfuscated utility library's key-value store (the shape of a SPUtils): its own
// SharedPreferences file, which the app's AppSettings.clear() does not touch.
package f.c.a.a;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return ActivityThread.currentApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public String a(String key, String def) {
        return sp().getString(key, def);
    }

    public void b(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
