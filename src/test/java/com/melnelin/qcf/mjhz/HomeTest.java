package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import app.settings.AppSettings;

/**
 * The home calendar with stored cycle data, as the setup screens leave it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeTest {

    /** Today moved by the given days, unpadded y-M-d as the app stores it. */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    static HomeActivity open(String lastDate) {
        AppSettings.putString("lastDate", lastDate);
        AppSettings.putInt("cycleLength", 28);
        AppSettings.putInt("periodLength", 5);
        return (HomeActivity) AppRun.start(HomeActivity.class);
    }

    @Test
    public void opensOnTodayWithItsCycleState() throws Exception {
        HomeActivity home = open(day(-10));
        AppRun.png(home, "HomeTest");
        assertEquals("Cycle: day 11", home.tv_top_content.getText().toString());
    }
}
