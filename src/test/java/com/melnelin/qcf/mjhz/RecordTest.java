/*
 * Drives the record screen under Robolectric and checks what reaches the LitePal store. The static
 * helpers open the screen with a date and a period flag, tap rows of its option lists, read the
 * stored SymptomBean rows for a date, and seed a stored day; returnTo carries a result back into
 * Home by hand. Each option list toggles: tapping a picked item again unpicks it. A save with
 * nothing picked deletes the day.
 */
package com.melnelin.qcf.mjhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

import com.melnelin.qcf.mjhz.activity.RecordActivity;
import com.melnelin.qcf.mjhz.bean.SymptomBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.DayRecord;
import app.privacy.StoragePaths;

/**
 * The record screen as Home starts it: one day's picks saved, replaced or deleted, and shown on Home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RecordTest {

    /**
     * StoragePaths.recordBannerClosed is static and outlives a test, so a banner closed in one
     * test would otherwise start hidden in the next.
     */
    @Before
    public void noAdClosedYet() {
        StoragePaths.recordBannerClosed = false;
    }

    /**
     * Builds the intent Home would send: selectDate as year-month-day without zero padding, as the
     * tests store it, and isPeriod, which decides whether the flow row shows.
     */
    static RecordActivity open(String date, boolean isPeriod) {
        return (RecordActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("selectDate", date).putExtra("isPeriod", isPeriod));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so positions must fit
     * the fixed screen size set in Config.
     */
    static void pick(RecordActivity record, int recyclerId, int position) {
        RecyclerView row = record.findViewById(recyclerId);
        AppRun.click(row.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Matches the date string exactly, so it must be in the same form the screen stores.
     */
    static List<SymptomBean> stored(String date) {
        return DataSupport.where("date=?", date).find(SymptomBean.class);
    }

    /**
     * Seeds a stored period day without the screen; the symptoms varargs become the stored list,
     * empty when none are given.
     */
    static void save(String date, String flow, String mood, String... symptoms) {
        SymptomBean bean = new SymptomBean();
        bean.setDate(date);
        bean.setPeriod(true);
        bean.setFlow(flow);
        bean.setMood(mood);
        bean.setSymptoms(Arrays.asList(symptoms));
        bean.save();
    }

    @Test
    public void recordingADayStoresThePicks() {
        RecordActivity record = open("2026-3-6", true);
        pick(record, R.id.flow_recyclerview, 1);
        pick(record, R.id.mood_recyclerview, 1);
        pick(record, R.id.symptoms_recyclerview, 1);
        pick(record, R.id.symptoms_recyclerview, 3);
        // Position 0 is tapped twice: the first tap picks it and the second unpicks it, which is
        // why the medicines list below is empty.
        pick(record, R.id.medicine_recyclerview, 0);
        pick(record, R.id.medicine_recyclerview, 0);
        ((EditText) record.findViewById(R.id.et_record_notes)).setText("slept badly");
        AppRun.click(record, R.id.rl_record_save);

        assertTrue(record.isFinishing());
        // 102 comes back for a day with no record before opening; the tests that start from a
        // stored day get 103.
        assertEquals(102, shadowOf(record).getResultCode());
        List<SymptomBean> beans = stored("2026-3-6");
        assertEquals(1, beans.size());
        SymptomBean bean = beans.get(0);
        assertEquals("Medium", bean.getFlow());
        assertEquals("Happy", bean.getMood());
        assertEquals(Arrays.asList("Cramps", "Headache"), bean.getSymptoms());
        assertEquals(0, bean.getMedicines().size());
        // The untouched sex choice is stored as an empty string, not null.
        assertEquals("", bean.getSex());
        assertEquals("slept badly", bean.getNotes());
        assertTrue(bean.isPeriod());
    }

    @Test
    public void aSecondSaveReplacesTheDay() {
        save("2026-3-6", "Medium", "Happy", "Cramps", "Headache");
        RecordActivity record = open("2026-3-6", true);
        // The stored Happy already shows as picked at mood position 1, and the stored symptoms are
        // loaded before any tap.
        assertTrue(record.moodOptions.get(1).enabled);
        assertEquals(Arrays.asList("Cramps", "Headache"), record.symptoms);
        // Mood takes one choice: picking Sad at position 3 replaces Happy rather than adding to
        // it.
        pick(record, R.id.mood_recyclerview, 3);
        // Tapping Cramps again unpicks it, leaving Headache.
        pick(record, R.id.symptoms_recyclerview, 1);
        AppRun.click(record, R.id.rl_record_save);

        assertEquals(103, shadowOf(record).getResultCode());
        List<SymptomBean> beans = stored("2026-3-6");
        assertEquals(1, beans.size());
        assertEquals("Medium", beans.get(0).getFlow());
        assertEquals("Sad", beans.get(0).getMood());
        assertEquals(Arrays.asList("Headache"), beans.get(0).getSymptoms());
    }

    @Test
    public void clearingEverythingDeletesTheDay() {
        // The 7th is seeded to show the delete reaches only the date being edited.
        save("2026-3-6", "Medium", "", "Cramps");
        save("2026-3-7", "Light", "");
        RecordActivity record = open("2026-3-6", true);
        // Unpicks the stored Medium flow, then Cramps; mood was already empty, so nothing stays
        // picked and the save removes the day.
        pick(record, R.id.flow_recyclerview, 1);
        pick(record, R.id.symptoms_recyclerview, 1);
        AppRun.click(record, R.id.rl_record_save);

        assertEquals(103, shadowOf(record).getResultCode());
        assertEquals(0, stored("2026-3-6").size());
        assertEquals(1, stored("2026-3-7").size());
    }

    @Test
    public void theFlowRowIsForPeriodDaysOnly() {
        save("2026-3-20", "Heavy", "Happy");
        // A stored day opened with isPeriod false: the flow row is hidden, and the save drops the
        // Heavy flow and clears the period flag while keeping the mood.
        RecordActivity record = open("2026-3-20", false);
        assertEquals(View.GONE, record.ll_record_flow.getVisibility());
        AppRun.click(record, R.id.rl_record_save);
        SymptomBean bean = stored("2026-3-20").get(0);
        assertEquals("", bean.getFlow());
        assertEquals("Happy", bean.getMood());
        assertFalse(bean.isPeriod());

        assertEquals(View.VISIBLE, open("2026-3-6", true).ll_record_flow.getVisibility());
    }

    @Test
    public void backSavesNothingAndAClosedBannerStaysClosed() {
        RecordActivity record = open("2026-3-6", true);
        assertEquals(View.VISIBLE, record.cl_banner.getVisibility());
        pick(record, R.id.mood_recyclerview, 0);
        AppRun.click(record, R.id.iv_record_back);
        // Back returns 102 as well, the same code as a first save, and stores nothing.
        assertEquals(102, shadowOf(record).getResultCode());
        assertTrue(record.isFinishing());
        assertEquals(0, stored("2026-3-6").size());

        // The closed banner stays closed on later opens, even for another date.
        RecordActivity again = open("2026-3-6", true);
        AppRun.click(again, R.id.iv_close_ad);
        assertEquals(View.GONE, again.cl_banner.getVisibility());
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, open("2026-3-7", true).cl_banner.getVisibility());
    }

    /** Hands the record screen's result back to Home as the system would, and resumes Home. */
    static void returnTo(HomeActivity home, Intent request, RecordActivity record) {
        // Robolectric neither delivers the child's result nor resumes Home by itself, so both are
        // done here and whatever Home redraws on resume runs.
        shadowOf(home).receiveResult(request, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.idle();
    }

    @Test
    public void aDayRecordedFromHomeShowsThereAndIsClearedAgain() {
        // Home with the last period starting two days ago in a 28-day cycle, so today is a period
        // day and the add button asks for today with isPeriod true.
        HomeActivity home = HomeTest.open(HomeTest.day(-2), 28);
        AppRun.click(home, R.id.iv_add);
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeTest.day(0), request.getStringExtra("selectDate"));
        assertTrue(request.getBooleanExtra("isPeriod", false));
        RecordActivity record = (RecordActivity) AppRun.start(request);
        pick(record, R.id.flow_recyclerview, 1);
        pick(record, R.id.mood_recyclerview, 1);
        pick(record, R.id.symptoms_recyclerview, 1);
        pick(record, R.id.symptoms_recyclerview, 3);
        record.et_record_notes.setText("slept badly");
        AppRun.click(record, R.id.rl_record_save);
        returnTo(home, request, record);

        // Once today has a record, Home swaps the add button for the row of the day's icons.
        assertEquals(View.VISIBLE, home.rl_home_top_moodlist.getVisibility());
        assertEquals(View.GONE, home.iv_add.getVisibility());
        List<Integer> icons = new ArrayList<>();
        // DayRecord.count holds an icon resource id here, compared in order: flow, mood, Cramps,
        // notes, then the add icon.
        for (DayRecord item : home.symptomList) icons.add(item.count);
        assertEquals(Arrays.asList(R.mipmap.icon_flow_medium, R.mipmap.icon_mood_happy, R.mipmap.icon_symptom_cramps,
                R.mipmap.icon_notes_edit, R.mipmap.icon_add_right), icons);
        AppRun.click(home, R.id.rl_home_top_moodlist);
        // Tapping the row opens a layer listing one label per entry: the app's Chinese label text
        // for the picks, then the note as typed.
        RecyclerView entries = home.anyLayer.getView(R.id.rc_add_symptoms);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            labels.add(((TextView) entries.getChildAt(i).findViewById(R.id.tv_symptom)).getText().toString());
        }
        assertEquals(Arrays.asList("适中", "", "开心", "绞痛", "头痛", "slept badly"), labels);

        AppRun.click(home.anyLayer.getView(R.id.iv_add_symptoms));
        Intent again = shadowOf(home).getNextStartedActivity();
        RecordActivity reopened = (RecordActivity) AppRun.start(again);
        // Reopening from the layer restores every earlier pick and the note before anything is
        // tapped.
        assertTrue(reopened.flowOptions.get(1).enabled);
        assertTrue(reopened.moodOptions.get(1).enabled);
        assertTrue(reopened.symptomOptions.get(1).enabled && reopened.symptomOptions.get(3).enabled);
        assertEquals("slept badly", reopened.et_record_notes.getText().toString());
        // Each earlier pick is tapped again to unpick it and the note is emptied, so this save
        // deletes today's record.
        pick(reopened, R.id.flow_recyclerview, 1);
        pick(reopened, R.id.mood_recyclerview, 1);
        pick(reopened, R.id.symptoms_recyclerview, 1);
        pick(reopened, R.id.symptoms_recyclerview, 3);
        reopened.et_record_notes.setText("");
        AppRun.click(reopened, R.id.rl_record_save);
        returnTo(home, again, reopened);

        assertEquals(0, stored(HomeTest.day(0)).size());
        // With the record gone, Home closes the layer and brings the add button back.
        assertFalse(home.anyLayer.isShow());
        assertEquals(View.GONE, home.rl_home_top_moodlist.getVisibility());
        assertEquals(View.VISIBLE, home.iv_add.getVisibility());
    }
}
