// Stand-in for an obfuscated utility library's activity tracker (the shape of an ActivityUtils):
// the activity last resumed and not yet destroyed, tracked from the first use on.
package f.c.a.a;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class o_2 {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static Application registered;
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            top = new WeakReference<>(activity);
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
            if (top.get() == activity) top = new WeakReference<>(null);
        }
    };

    public static Activity a() {
        Application app = ActivityThread.currentApplication();
        if (app != registered) {
            registered = app;
            top = new WeakReference<>(null);
            app.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        return top.get();
    }
}
