/*
 * Walks the app's launch sequence: the consent dialogs and the version they store, a permission
 * request answered by hand, the three first-run setup screens and the results they pass back, and
 * the password screen in its unlock and set modes. Tests chain screens by reading the intent each
 * activity started. Settings written up front decide which path a launch takes.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.melnelin.qcf.mjhz.activity.CycleLengthActivity;
import com.melnelin.qcf.mjhz.activity.HomeActivity;
import com.melnelin.qcf.mjhz.activity.PasswordActivity;
import com.melnelin.qcf.mjhz.activity.PeriodLengthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import app.settings.AppSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's start: consent, permissions, the first-run setup and the launch lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @Before
    public void noLayerFromAnEarlierTest() {
        // A static field outlives a single test, so clearing it keeps one test's dialog from
        // showing up in the next.
        AppSettings.dialogLayer = null;
    }

    /** Answers the permission request the way the user chose, as the system does. */
    static void answerPermissions(Activity splash, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash screen must ask with request code 1315.
        assertEquals(1315, request.requestCode);
        // Granting on the application first makes later permission checks agree with the results
        // delivered.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppRun.idle();
    }

    static String nextStarted(Activity activity) {
        // Unlike AppRun.next, peek leaves the intent queued, so a test can read it and still
        // follow it later.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The view of that id in the layer shown last (the second dialog lies over the first). */
    static View lastOf(Activity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1).findViewById(id);
    }

    /** Types digits into the focused code field, key by key. */
    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // Key codes for 0 to 9 are consecutive, so '7' maps to KEYCODE_0 plus 7. Only digits
            // are expected here.
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            // Each key goes to the focused view as a down and then an up, like a hardware keypad.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        AppRun.idle();
    }

    /** Drags the view sideways by dx, holds still and lets go, as a finger would. */
    static void drag(View view, float dx) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten steps 16 ms apart spread the movement the way a real drag would.
        for (int i = 1; i <= 10; i++) {
            AppRun.idleFor(16);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        // Holding for 200 ms and repeating the last position lets the speed fall to nearly zero,
        // so the release settles without a fling.
        AppRun.idleFor(200);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        // One second for the settle animation and its callback.
        AppRun.idleFor(1000);
    }

    @Test
    public void agreeingStoresTheVersionAsksForPermissionsAndOpensTheSetup() {
        AppSettings.putString("lastDate", "2024-1-1");
        Activity splash = AppRun.launch();
        TextView content = splash.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().startsWith(splash.getString(R.string.app_name)));

        AppRun.click(splash, R.id.btn_know);
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("app_version", ""));
        // Agreeing clears any stored start date, so setup begins again.
        assertEquals("", AppSettings.getString("lastDate", ""));
        answerPermissions(splash, true);
        // A granted request records PhoneState as true; the flow then opens the first setup screen
        // and finishes the splash.
        assertTrue(AppSettings.getBoolean("PhoneState", false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        // the next start asks nothing again
        Activity again = AppRun.launch();
        // With the version stored, the next launch shows no consent text and goes straight to
        // setup.
        assertNull(again.findViewById(R.id.tvContent));
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void disagreeingTwiceClosesTheAppAndAgreeingInTheSecondDialogGoesOn() {
        Activity splash = AppRun.launch();
        AppRun.click(splash, R.id.btn_not_know);
        // Disagreeing opens a second dialog over the first. Disagreeing there finishes the splash,
        // starts nothing and stores no version.
        AppRun.click(lastOf(splash, R.id.btn_not_know));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        assertEquals("", SPUtils.getInstance().getString("app_version", ""));

        splash = AppRun.launch();
        AppRun.click(splash, R.id.btn_not_know);
        // Agreeing in the second dialog instead stores the version and closes the layer.
        AppRun.click(lastOf(splash, R.id.btn_know));
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("app_version", ""));
        assertFalse(AppSettings.dialogLayer.isShow());
        answerPermissions(splash, true);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void deniedPermissionsStillLaunch() {
        Activity splash = AppRun.launch();
        AppRun.click(splash, R.id.btn_know);
        // Denying still leads into setup, with PhoneState left false.
        answerPermissions(splash, false);
        assertFalse(AppSettings.getBoolean("PhoneState", false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void firstRunSetupStoresDateCycleAndPeriodAndOpensHome() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -9);
        // Nine days back, written unpadded the way the app stores it.
        String lastDate = start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.DAY_OF_MONTH);
        Activity main = AppRun.start(MainActivity.class);
        ((DatePicker) main.findViewById(R.id.date_picker)).updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        AppRun.click(main, R.id.btn_continue);
        assertEquals(lastDate, AppSettings.getString("lastDate", ""));
        // The picked date is stored both as the last start and as the earliest period.
        assertEquals(lastDate, AppSettings.getString("earlistPeriod", ""));

        CycleLengthActivity cycle = (CycleLengthActivity) AppRun.next(main);
        assertEquals("28", cycle.tv_cycle_length_day.getText().toString());
        // Dragging left by two item sizes moves the default 28 up to 30.
        drag(cycle.mPickerHorizontal, -2 * cycle.mPickerHorizontal.itemSize());
        assertEquals("30", cycle.tv_cycle_length_day.getText().toString());
        AppRun.click(cycle, R.id.btn_continue);
        assertEquals(30, AppSettings.getInt("cycleLength", 0));

        PeriodLengthActivity period = (PeriodLengthActivity) AppRun.next(cycle);
        assertTrue(period.tv_period_cycle.getText().toString().endsWith(", 30 days cycle"));
        AppRun.click(period, R.id.btn_continue);
        assertEquals(5, AppSettings.getInt("periodLength", 0));
        // 101 is the result the finished setup hands back.
        assertEquals(101, shadowOf(period).getResultCode());
        assertTrue(period.isFinishing());
        HomeActivity home = (HomeActivity) AppRun.next(period);
        assertEquals(30, home.cycleLength);
        assertEquals(5, home.periodLength);
        // Nine days after the start is cycle day 10.
        assertEquals("Cycle: day 10", home.tv_top_content.getText().toString());

        // Delivering 101 by hand to the cycle screen and then to the date screen unwinds the whole
        // setup stack.
        shadowOf(cycle).receiveResult(new Intent(cycle, PeriodLengthActivity.class), 101, null);
        assertTrue(cycle.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, CycleLengthActivity.class), 101, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunSetupStopsThePickerAtToday() {
        Calendar day = Calendar.getInstance();
        String today = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        day.add(Calendar.DAY_OF_MONTH, 5);
        Activity main = AppRun.start(MainActivity.class);
        ((DatePicker) main.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AppRun.click(main, R.id.btn_continue);
        // A future pick is stored as today, so Home later shows cycle day 1.
        assertEquals(today, AppSettings.getString("lastDate", ""));
        Activity cycle = AppRun.next(main);
        AppRun.click(cycle, R.id.btn_continue);
        Activity period = AppRun.next(cycle);
        AppRun.click(period, R.id.btn_continue);
        assertEquals("Cycle: day 1", ((HomeActivity) AppRun.next(period)).tv_top_content.getText().toString());
    }

    /** A finished setup, the consent given and a launch password set. */
    static void secondStartWithPassword() {
        // Storing the running version marks consent as given, so the splash goes on without a
        // dialog.
        SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
        AppSettings.putString("lastDate", "2024-3-5");
        AppSettings.putInt("cycleLength", 30);
        AppSettings.putInt("periodLength", 5);
        AppSettings.putString("password", "1234");
    }

    @Test
    public void theLaunchLockOpensHomeWithTheRightCode() {
        secondStartWithPassword();
        PasswordActivity lock = (PasswordActivity) AppRun.follow(AppRun.launch());
        // The launch lock runs in mode 2, and with the back button hidden the code is the only way
        // on.
        assertEquals(2, lock.mode);
        assertEquals(View.GONE, lock.iv_pwd_back.getVisibility());
        type(lock, "1234");
        assertEquals(HomeActivity.class.getName(), nextStarted(lock));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongCodesAreCountedAndTheThirdResetsThePassword() {
        secondStartWithPassword();
        PasswordActivity lock = (PasswordActivity) AppRun.follow(AppRun.launch());
        type(lock, "1111");
        assertEquals(lock.getString(R.string.pwd_error_first), lock.tv_create_pwd.getText().toString());
        // The field is emptied after a short delay, so the check waits 200 ms first.
        AppRun.idleFor(200);
        assertEquals("", lock.verificationcodeview.getText().toString());
        type(lock, "2222");
        assertEquals(lock.getString(R.string.pwd_error_twice), lock.tv_create_pwd.getText().toString());
        // After the second miss the tip appears, and still no screen is started.
        assertEquals(View.VISIBLE, lock.tv_pwd_tip.getVisibility());
        assertNull(nextStarted(lock));
        AppRun.idleFor(200);
        type(lock, "3333");
        // The third miss removes the password and lets the user into Home anyway.
        assertEquals("", AppSettings.getString("password", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted(lock));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void settingAndChangingThePasswordStoreItAndAnswer101And102() {
        // Type 0 sets a password and answers 101; type 1 changes it and answers 102.
        int[] results = {101, 102};
        for (int type = 0; type < 2; type++) {
            Activity set = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("type", type));
            // Four digits complete the code: 1350, then 1351.
            type(set, "135" + type);
            assertEquals("135" + type, AppSettings.getString("password", ""));
            assertEquals(results[type], shadowOf(set).getResultCode());
            assertTrue(set.isFinishing());
        }
    }
}
