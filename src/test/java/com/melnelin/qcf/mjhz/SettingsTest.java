package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnelin.qcf.mjhz.activity.MyStatusActivity;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.privacy.DateUtils;
import app.settings.AppSettings;

/**
 * Settings and the screens it opens: my status, password protection.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startOver() {
        BaseActivity.lastClickTime = 0;
        App.adEnabled = false;
    }

    /** Drags a picker by (dx, dy) as a finger would, then lets it settle. */
    static void drag(View picker, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppRun.idleFor(1000);
    }

    static String today() {
        return DateUtils.millisToDateString(System.currentTimeMillis());
    }

    @Test
    public void myStatusStoresTheNewLengthsAndReturns101() {
        AppSettings.putString("lastDate", DateUtils.addDays(today(), -40));
        AppSettings.putInt("cycleLength", 28);
        AppSettings.putInt("periodLength", 5);
        MyStatusActivity status = (MyStatusActivity) AppRun.start(MyStatusActivity.class);
        View window = status.getWindow().getDecorView();

        AppRun.click(status, R.id.rl_cycle);
        View picker = window.findViewById(R.id.picker_03_horizontal);
        drag(picker, -2 * picker.getWidth() / 9f, 0);
        assertEquals("30", ((TextView) window.findViewById(R.id.tv_cycle_length_day)).getText().toString());
        AppRun.click(window.findViewById(R.id.iv_pop_select));
        assertEquals(30, AppSettings.getInt("cycleLength", 0));
        // 40 days since the last start is past one 30-day cycle: the last start moves on by 30.
        assertEquals(DateUtils.addDays(today(), -10), AppSettings.getString("lastDate", ""));
        assertEquals("30 " + status.getString(R.string.days), status.tv_my_status_cycle.getText().toString());

        AppRun.idleFor(1000);
        AppRun.click(status, R.id.rl_period);
        picker = window.findViewById(R.id.picker_03_horizontal);
        drag(picker, picker.getWidth() / 9f, 0);
        AppRun.click(window.findViewById(R.id.iv_pop_select));
        assertEquals(4, AppSettings.getInt("periodLength", 0));
        assertEquals(4, AppSettings.getInt("nowPeriodLength", 0));

        AppRun.click(status, R.id.iv_status_back);
        assertEquals(101, shadowOf(status).getResultCode());
    }
}
