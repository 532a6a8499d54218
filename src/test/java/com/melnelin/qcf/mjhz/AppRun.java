/*
 * Drives activities under Robolectric. Each start builds the activity through its full setup and
 * then drains the main looper, so work it posted has already run when the caller looks. next and
 * follow consume the queue of intents an activity started, and png renders the window's decor view
 * to a file.
 */
package com.melnelin.qcf.mjhz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app as a user would: starts activities from intents, follows the ones they start,
 * clicks views and draws the screen to target/screens.
 */
public class AppRun {

    /** Starts the activity the manifest names as launcher. */
    public static Activity launch() {
        // The launcher intent carries an explicit component, which start needs in order to find
        // the class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create and resume, and then makes the activity
            // visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component naming a class that is not on the test classpath ends here as an
            // unchecked failure.
            throw new IllegalStateException(e);
        }
    }

    public static Activity start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that the given one started last, or returns null when there is none. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each call moves on to the
        // next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as an implicit share, is not followed.
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** Follows started activities while there are any, and returns the last one. */
    public static Activity follow(Activity activity) {
        // activity becomes each new one in turn, so the loop stops at the first activity that
        // started nothing.
        for (Activity next = next(activity); next != null; next = next(activity)) {
            activity = next;
        }
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Draws the activity's window to target/screens/NAME.png. */
    public static File png(Activity activity, String name) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height fails here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file of that name is
        // overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
