/*
 * Makes each test's Application behave like a new process by re-running utilcodex's init and
 * emptying the SPUtils cache.
 */
package com.melnelin.qcf.mjhz;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.melnelin.qcf.mjhz.application.App;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as Robolectric runs it: a new Application per test, while utilcodex's static state
 * (the Application it holds, its activity list, its cached SharedPreferences) lives on in the
 * sandbox. On a device one process has one Application, so start each test as a fresh process.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        // What utilcodex's UtilsFileProvider does at start on a device: hold this Application and
        // track its activities (it drops the activity list of the previous one).
        Utils.init(this);
        try {
            // The cache is a private static map reached by reflection; once it is cleared, SPUtils
            // creates new instances on the current Application's preferences.
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails every test at start instead of letting it run on
            // stale preferences.
            throw new IllegalStateException(e);
        }
    }
}
