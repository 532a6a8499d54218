/*
 * Walks Settings and its child screens under Robolectric, carrying each child's result back to its
 * parent by hand with backTo. Static state that outlives a test is reset before each one: the
 * click clock, the ad flag, the dialog layer and the test payment flag. Settings also keeps its
 * own click time, which aSecondLater zeroes before each row tap. A new cycle length chosen in my
 * status is stored in AppSettings, can move the stored last start, and makes Settings return 101,
 * after which Home shows a new prediction.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.melnelin.qcf.mjhz.activity.ContactUsActivity;
import com.melnelin.qcf.mjhz.activity.HomeActivity;
import com.melnelin.qcf.mjhz.activity.MyStatusActivity;
import com.melnelin.qcf.mjhz.activity.PasswordActivity;
import com.melnelin.qcf.mjhz.activity.PwdProtectActivity;
import com.melnelin.qcf.mjhz.activity.SettingActivity;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.privacy.DateUtils;
import app.settings.AppSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Settings, opened from Home, and the screens it opens: my status, password protection, about.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingsTest {

    @Before
    public void startOver() {
        BaseActivity.lastClickTime = 0;
        App.adClosed = false;
        AppSettings.dialogLayer = null;
        PayUtil.setPaidForTest(false);
    }

    /** Home ten days into a 28-day cycle, and Settings opened from it. */
    static SettingActivity settingsFromHome(HomeActivity[] home) {
        home[0] = HomeTest.open(HomeTest.day(-10), 28);
        AppRun.click(home[0], R.id.iv_home_slide);
        // The slide button starts Settings, taken from what Home started.
        return (SettingActivity) AppRun.next(home[0]);
    }

    /** The child has finished: its result goes back to the activity that started it. */
    static void backTo(Activity parent, Activity child) {
        // The parent receives the child's own starting intent as the request, with the code and
        // data the child set before finishing.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    /** Settings guards its rows for 1 s of wall-clock time; a user's next tap comes later. */
    static void aSecondLater(SettingActivity setting) {
        // Zeroing the screen's own click time lets the next row tap through as if the second had
        // passed.
        setting.lastClickTime = 0;
    }

    static MyStatusActivity openMyStatus(SettingActivity setting) {
        aSecondLater(setting);
        AppRun.click(setting, R.id.rl_setting_my_status);
        return (MyStatusActivity) AppRun.next(setting);
    }

    static void pickCycleLength30(MyStatusActivity status) {
        View window = status.getWindow().getDecorView();
        AppRun.click(status, R.id.rl_cycle);
        View picker = window.findViewById(R.id.picker_03_horizontal);
        // Drags the horizontal picker left by two ninths of its width; from a stored 28 this lands
        // on 30.
        LaunchChainTest.drag(picker, -2 * picker.getWidth() / 9f);
        AppRun.click(window.findViewById(R.id.iv_pop_select));
    }

    @Test
    public void settingsOpensItsScreens() {
        SettingActivity setting = settingsFromHome(new HomeActivity[1]);
        int[] rows = {R.id.rl_setting_my_status, R.id.rl_setting_pwd, R.id.rl_setting_invited};
        Class<?>[] screens = {MyStatusActivity.class, PwdProtectActivity.class, ContactUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            aSecondLater(setting);
            AppRun.click(setting, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }
        aSecondLater(setting);
        AppRun.click(setting, R.id.rl_setting_share);
        // Share opens a system chooser rather than an app screen.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(setting).getNextStartedActivity().getAction());
        AppRun.click(setting, R.id.iv_status_back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aNewCycleLengthIsStoredAndHomeShowsTheNewPrediction() {
        HomeActivity[] home = new HomeActivity[1];
        SettingActivity setting = settingsFromHome(home);
        // Ten days into a 28-day cycle Home shows ovulation day 2; the same date with 30 days
        // shows normal day 6 below.
        assertEquals("Ovulation day 2", home[0].tv_top_day.getText().toString());
        MyStatusActivity status = openMyStatus(setting);
        pickCycleLength30(status);
        assertEquals(30, AppSettings.getInt("cycleLength", 0));
        assertEquals("30 " + status.getString(R.string.days), status.tv_my_status_cycle.getText().toString());

        AppRun.click(status, R.id.iv_status_back);
        // My status returns to Settings first; only then does Settings' own back hand 101 to Home.
        backTo(setting, status);
        setting.onBackPressed();
        assertEquals(101, shadowOf(setting).getResultCode());
        backTo(home[0], setting);
        assertEquals("Normal day 6", home[0].tv_top_day.getText().toString());
    }

    @Test
    public void aLengthPastTheLastStartMovesItOnByWholeCycles() {
        // The last start lies 70 days back; with a 30-day cycle that is two whole cycles plus 10
        // days, so the stored start moves forward 60 days to 10 days ago.
        AppSettings.putString("lastDate", DateUtils.addDays(HomeTest.day(0), -70));
        AppSettings.putInt("cycleLength", 28);
        MyStatusActivity status = (MyStatusActivity) AppRun.start(MyStatusActivity.class);
        pickCycleLength30(status);
        assertEquals(DateUtils.addDays(HomeTest.day(0), -10), AppSettings.getString("lastDate", ""));
    }

    @Test
    public void aCancelledChildKeepsTheEarlierResult() {
        SettingActivity setting = settingsFromHome(new HomeActivity[1]);
        MyStatusActivity changed = openMyStatus(setting);
        pickCycleLength30(changed);
        AppRun.click(changed, R.id.iv_status_back);
        backTo(setting, changed);

        MyStatusActivity unchanged = openMyStatus(setting);
        AppRun.click(unchanged, R.id.iv_status_back);
        // A visit that changed nothing returns RESULT_CANCELED, yet Settings keeps the 101 from
        // the first visit.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
        backTo(setting, unchanged);
        AppRun.click(setting, R.id.iv_status_back);
        assertEquals(101, shadowOf(setting).getResultCode());
    }

    static PasswordActivity openPassword(PwdProtectActivity protect, int button) {
        AppRun.click(protect, button);
        return (PasswordActivity) AppRun.next(protect);
    }

    static Activity nextStart() {
        // Launches the app again and returns the screen that launch leads to.
        return AppRun.follow(AppRun.launch());
    }

    @Test
    public void aPasswordIsSetChangedAndClosed() {
        // Records the running version name under app_version, so the restarts below find it
        // already stored.
        SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
        SettingActivity setting = settingsFromHome(new HomeActivity[1]);
        AppRun.click(setting, R.id.rl_setting_pwd);
        PwdProtectActivity protect = (PwdProtectActivity) AppRun.next(setting);
        // With no password stored, only the set-password part shows.
        assertEquals(View.VISIBLE, protect.ll_set_password.getVisibility());

        PasswordActivity set = openPassword(protect, R.id.btn_set_pwd);
        LaunchChainTest.type(set, "1234");
        backTo(protect, set);
        assertEquals(View.GONE, protect.ll_set_password.getVisibility());
        assertEquals(View.VISIBLE, protect.ll_pwd_protect.getVisibility());
        assertEquals(protect.getString(R.string.set_pwd_success), ShadowToast.getTextOfLatestToast());
        // With a password set, a fresh start stops at the password screen in mode 2, while the
        // change button below opens it in mode 1.
        PasswordActivity lock = (PasswordActivity) nextStart();
        assertEquals(2, lock.mode);

        PasswordActivity change = openPassword(protect, R.id.btn_change_pwd);
        assertEquals(1, change.mode);
        LaunchChainTest.type(change, "5678");
        backTo(protect, change);
        // The new entry replaces the stored password.
        assertEquals("5678", AppSettings.getString("password", ""));
        assertEquals(View.VISIBLE, protect.ll_pwd_protect.getVisibility());

        AppRun.click(protect, R.id.btn_close_pwd);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming clears the password to an empty string and brings back the set-password part;
        // the next start then reaches Home.
        AppRun.click(confirm.findViewById(R.id.btn_confirm));
        assertFalse(confirm.isShowing());
        assertEquals("", AppSettings.getString("password", ""));
        assertEquals(View.VISIBLE, protect.ll_set_password.getVisibility());
        assertEquals(HomeActivity.class, nextStart().getClass());
    }

    @Test
    public void closingThePasswordAsksFirst() {
        AppSettings.putString("password", "1234");
        PwdProtectActivity protect = (PwdProtectActivity) AppRun.start(PwdProtectActivity.class);
        assertEquals(View.VISIBLE, protect.ll_pwd_protect.getVisibility());
        AppRun.click(protect, R.id.btn_close_pwd);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Cancel closes the dialog and leaves both the password and the protect view as they were.
        AppRun.click(confirm.findViewById(R.id.btn_cancel));
        assertFalse(confirm.isShowing());
        assertEquals("1234", AppSettings.getString("password", ""));
        assertEquals(View.VISIBLE, protect.ll_pwd_protect.getVisibility());
    }

    /** Answers the phone-state request as the user chose. */
    static void answer(SettingActivity setting, boolean grant) {
        // Feeds the last request back with its own code and permissions, answering only the first
        // permission.
        ShadowActivity.PermissionsRequest request = shadowOf(setting).getLastRequestedPermission();
        setting.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        AppRun.idle();
    }

    @Test
    public void theProOfferPaysOrRestoresAfterThePhoneStatePermission() {
        SettingActivity setting = settingsFromHome(new HomeActivity[1]);
        assertEquals(View.VISIBLE, setting.csl_setting_pro.getVisibility());
        AppRun.click(setting, R.id.csl_setting_pro);
        AppRun.click(setting.proVipLayer.getView(R.id.btn_pro_pay));
        // The pay button sets payType 2 and waits on the phone-state permission before going on.
        assertEquals(2, setting.payType);
        answer(setting, false);
        // Denied gives the no_permission toast; granted with nothing paid leaves isPro false and
        // the offer still shown.
        assertEquals(setting.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        answer(setting, true);
        assertFalse(AppSettings.getBoolean("isPro", false));
        assertEquals(View.VISIBLE, setting.csl_setting_pro.getVisibility());

        // With the payment flag on, restore sets payType 1 and, once the permission is granted,
        // stores isPro, hides the layer and removes the offer row.
        PayUtil.setPaidForTest(true);
        AppRun.click(setting.proVipLayer.getView(R.id.tv_pro_restore));
        assertEquals(1, setting.payType);
        answer(setting, true);
        assertTrue(AppSettings.getBoolean("isPro", false));
        assertFalse(setting.proVipLayer.isShow());
        assertEquals(View.GONE, setting.csl_setting_pro.getVisibility());
    }
}
