// Stand-in for an obfuscated utility library's app info (the shape of an AppUtils): the version
// name of the running app.
package f.c.a.a;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

public class a {
    public static String d() {
        Application app = ActivityThread.currentApplication();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
