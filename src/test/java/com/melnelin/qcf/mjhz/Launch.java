/*
 * Works as a manual entry point rather than a check, since it asserts nothing. It starts the
 * launcher activity or the named one, follows whatever that opens, and saves and prints a picture
 * of where it stops.
 */
package com.melnelin.qcf.mjhz;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from the manifest's launcher activity (or the activity named by -Dscreen), follows
 * the screens it opens, writes the last one to target/screens/NAME.png and prints which activity
 * is showing. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        Activity activity = AppRun.follow(screen == null ? AppRun.launch()
                : AppRun.start(new Intent().setClassName("com.melnelin.qcf.mjhz", screen)));
        String name = activity.getClass().getSimpleName();
        System.out.println("Showing " + activity.getClass().getName() + ": " + AppRun.png(activity, name));
    }
}
