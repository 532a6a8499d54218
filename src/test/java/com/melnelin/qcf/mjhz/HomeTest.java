/*
 * Checks Home's calendar labels and its period start and end buttons against cycle settings
 * written before the activity starts. Dates are built relative to today, so each expected label
 * follows from counting days: a cycle day is the number of days since the stored start, plus one.
 * A button press either rewrites the settings and closes cycles into HistogramBean history rows,
 * or shows a tip and changes nothing.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.melnelin.qcf.mjhz.activity.HomeActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.period.core.common.dialog.TipDialog;
import app.privacy.DateUtils;
import app.settings.AppSettings;

/**
 * The home calendar with the cycle data the setup screens store, and the two period buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeTest {

    /** Today moved by the given days, unpadded y-M-d as the app stores it. */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar months are zero-based, hence the plus one. No field is zero-padded, matching
        // the stored form.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    static HomeActivity open(String lastDate, int cycleLength) {
        // Written before the start so the new Home sees them.
        AppSettings.putString("lastDate", lastDate);
        AppSettings.putInt("cycleLength", cycleLength);
        AppSettings.putInt("periodLength", 5);
        return (HomeActivity) AppRun.start(HomeActivity.class);
    }

    /** Picks the day on the month calendar, as the app's own today button does. */
    static void select(HomeActivity home, String date) {
        String[] parts = date.split("-");
        // Splits y-M-d into its three numbers. The idle lets the selection's update reach the
        // labels.
        home.mCalendarView.scrollToCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        AppRun.idle();
    }

    static String top(HomeActivity home) {
        return home.tv_top_day.getText() + " / " + home.tv_top_content.getText();
    }

    static boolean tipShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing, so a dismissed tip reads as
        // false.
        return dialog instanceof TipDialog && dialog.isShowing();
    }

    @Test
    public void opensOnTodayAndShowsTheSelectedDay() throws Exception {
        HomeActivity home = open(day(-24), 28);
        AppRun.png(home, "HomeTest");
        assertEquals(DateUtils.toDottedDate(day(0)), home.tv_home_day.getText().toString());
        // 24 days after the start, today is cycle day 25. With a 28-day cycle, the label places it
        // on the sixth day of the normal stretch.
        assertEquals("Normal day 6 / Cycle: day 25", top(home));

        // a later day shows the today button, which goes back; a later month's page throws
        // (README), so on a month's last day this part has no day to pick
        Calendar now = Calendar.getInstance();
        // Runs only when tomorrow still falls within the current month.
        if (now.get(Calendar.DAY_OF_MONTH) < now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            select(home, day(1));
            assertEquals("Normal day 7 / Cycle: day 26", top(home));
            assertEquals(View.VISIBLE, home.btn_period_today.getVisibility());
            assertEquals(View.VISIBLE, home.tv_no_record.getVisibility());
            AppRun.click(home, R.id.btn_period_today);
            assertEquals(day(0), home.selectedDate);
            assertEquals("Normal day 6 / Cycle: day 25", top(home));
            assertEquals(View.GONE, home.btn_period_today.getVisibility());
        }

        // earlier days, paging back as far as needed
        select(home, day(-9));
        // Nine days back is cycle day 16, and the label calls it the seventh ovulation day, so the
        // window began on cycle day 10.
        assertEquals("Ovulation day 7 / Cycle: day 16", top(home));
        select(home, day(-23));
        // 23 days back is one day after the start: cycle day 2, still inside the five-day period.
        assertEquals("Period day 2 / Cycle: day 2", top(home));
    }

    @Test
    public void aPeriodStartClosesTheCycleIntoHistory() {
        HomeActivity home = open(day(-20), 28);
        assertEquals(View.VISIBLE, home.btn_period_get.getVisibility());
        AppRun.click(home, R.id.btn_period_get);

        List<HistogramBean> history = DataSupport.findAll(HistogramBean.class);
        assertEquals(1, history.size());
        assertEquals(day(-20), history.get(0).getMonth());
        // From day(-20) to today's new start is 20 days, which becomes the closed cycle's length.
        assertEquals(20, history.get(0).getCycle());
        assertEquals(5, history.get(0).getPeriod());
        assertEquals(3, history.get(0).getCycleNum());
        // With a 20-day cycle, the ovulation window begins right after the five period days.
        assertEquals(DateUtils.addDays(day(-20), 5), history.get(0).getOvulationFirstDay());
        assertEquals(day(0), AppSettings.getString("lastDate", null));
        assertEquals("Period day 1 / Cycle: day 1", top(home));
        assertEquals(View.VISIBLE, home.btn_period_remove.getVisibility());

        select(home, day(-14));
        // day(-14) is cycle day 7, the second day of a window that starts on cycle day 6, which is
        // day(-20) plus 5.
        assertEquals("Ovulation day 2 / Cycle: day 7", top(home));
        select(home, day(-16));
        assertEquals("Period day 5 / Cycle: day 5", top(home));
    }

    @Test
    public void aPeriodEndShortensTheCurrentPeriod() {
        HomeActivity home = open(day(-3), 28);
        assertEquals("Period day 4 / Cycle: day 4", top(home));
        // Ending on cycle day 4 keeps days 1 to 3 as the period, so today becomes normal day 1 and
        // the cycle is not closed into history.
        AppRun.click(home, R.id.btn_period_remove);

        assertEquals(3, AppSettings.getInt("nowPeriodLength", 0));
        assertEquals("Normal day 1 / Cycle: day 4", top(home));
        select(home, day(-1));
        assertEquals("Period day 3 / Cycle: day 3", top(home));
        assertTrue(DataSupport.findAll(HistogramBean.class).isEmpty());
    }

    @Test
    public void daysTheButtonsRefuseShowATipAndChangeNothing() {
        // a new period 13 days after the last one
        HomeActivity home = open(day(-13), 22);
        // Thirteen days after the start of a 22-day cycle the start button is shown, but a click
        // only brings up the tip.
        assertEquals(View.VISIBLE, home.btn_period_get.getVisibility());
        AppRun.click(home, R.id.btn_period_get);
        assertTrue(tipShown());
        assertEquals(day(-13), AppSettings.getString("lastDate", null));
        assertTrue(DataSupport.findAll(HistogramBean.class).isEmpty());

        // ending the period on its first day, or 16 days after it started
        for (int start : new int[]{0, -16}) {
            // Clears the earlier tip so tipShown sees only this round's dialog.
            ShadowDialog.reset();
            home = open(day(start), 28);
            assertEquals(View.VISIBLE, home.btn_period_remove.getVisibility());
            AppRun.click(home, R.id.btn_period_remove);
            assertTrue(tipShown());
            // The stored period length stays at the usual 5.
            assertEquals(5, AppSettings.getInt("nowPeriodLength", 0));
        }

        // ending it on the day after its usual length asks for nothing to change
        ShadowDialog.reset();
        home = open(day(-5), 28);
        // Cycle day 6 is the first day after the five-day period. Instead of a tip a confirm layer
        // appears, and nothing changes before it is answered.
        assertNull(home.getWindow().getDecorView().findViewById(R.id.rl_confirm));
        AppRun.click(home, R.id.btn_period_remove);
        assertNotNull(home.getWindow().getDecorView().findViewById(R.id.rl_confirm));
        assertFalse(tipShown());
        assertEquals(5, AppSettings.getInt("nowPeriodLength", 0));
    }

    @Test
    public void aPastCycleCanBeEndedButNotRestartedTooSoon() {
        HomeActivity home = open(day(-20), 28);
        AppRun.click(home, R.id.btn_period_get);

        // Twelve days after the start of the cycle just closed is too soon for another start.
        select(home, day(-8));
        assertEquals(View.VISIBLE, home.btn_period_get.getVisibility());
        AppRun.click(home, R.id.btn_period_get);
        assertTrue(tipShown());

        select(home, day(-17));
        AppRun.click(home, R.id.btn_period_remove);
        HistogramBean cycle = DataSupport.findAll(HistogramBean.class).get(0);
        // day(-17) is the closed cycle's fourth day. Ending there leaves a three-day period, keeps
        // the 20-day length and moves the ovulation start to right after the period.
        assertEquals(3, cycle.getPeriod());
        assertEquals(20, cycle.getCycle());
        assertEquals(DateUtils.addDays(day(-20), 3), cycle.getOvulationFirstDay());
        select(home, day(-17));
        assertEquals("Ovulation day 1 / Cycle: day 4", top(home));
    }

    @Test
    public void aLaterLaunchWritesThePastCyclesAsHistory() {
        open(day(-3), 28).finish();
        // Sixty days at 28 days per cycle hold two full cycles. Two rows are written, and the
        // start moves to day(-60) plus 56, which is day(-4), making today period day 5.
        HomeActivity home = open(day(-60), 28);

        List<HistogramBean> history = DataSupport.findAll(HistogramBean.class);
        assertEquals(2, history.size());
        assertEquals(day(-60), history.get(0).getMonth());
        assertEquals(DateUtils.addDays(day(-60), 28), history.get(1).getMonth());
        assertEquals(DateUtils.addDays(day(-60), 56), AppSettings.getString("lastDate", null));
        assertEquals("Period day 5 / Cycle: day 5", top(home));

        // a period start 5 days before the second one: the first cycle ends there, the second
        // starts there and its ovulation counts from the new start
        select(home, day(-37));
        assertEquals(View.VISIBLE, home.btn_period_get.getVisibility());
        // day(-37) is day(-60) plus 23, so the first cycle shrinks to 23 days and the second runs
        // 33 days, up to day(-4).
        AppRun.click(home, R.id.btn_period_get);
        history = DataSupport.findAll(HistogramBean.class);
        assertEquals(23, history.get(0).getCycle());
        assertEquals(day(-37), history.get(1).getMonth());
        assertEquals(33, history.get(1).getCycle());
        // For a 33-day cycle, ovulation is expected to start 14 days in.
        assertEquals(DateUtils.addDays(day(-37), 14), history.get(1).getOvulationFirstDay());
    }

    @Test
    public void aPredictedCycleCountsItsOwnDays() {
        AppSettings.putString("lastDate", day(-11));
        AppSettings.putInt("cycleLength", 12);
        AppSettings.putInt("periodLength", 2);
        // With a 12-day cycle that began eleven days ago, today is cycle day 12 and tomorrow
        // starts the predicted next cycle.
        HomeActivity home = (HomeActivity) AppRun.start(HomeActivity.class);
        // the next cycle starts tomorrow; its fourth day is a normal day (a later month's page
        // throws, README, so near a month's end there is no such day to pick)
        Calendar now = Calendar.getInstance();
        // day(4) is then that cycle's fourth day, and it must fall within the current month.
        if (now.get(Calendar.DAY_OF_MONTH) + 4 <= now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            select(home, day(4));
            assertEquals("Normal day 1 / Cycle: day 4", top(home));
        }
    }
}
