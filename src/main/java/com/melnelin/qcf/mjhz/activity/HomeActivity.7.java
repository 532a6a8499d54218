package com.melnelin.qcf.mjhz.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;
import common.app.tracker.period.marker.DayMarker;
import common.app.tracker.period.marker.MarkerCache;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.privacy.DateUtils;
import common.app.tracker.period.widget.LoadingDialog;
import common.helpers.shared.lists.ItemListHelper;
import common.settings.store.AppSettings;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import per.goweii.anylayer.AnyLayer;

/**
 * Home screen. It shows the selected day's lock panel and phase texts and builds the icon rows for
 * that day's record.
 */
public class HomeActivity extends BaseActivity implements CalendarView.j_2, CalendarView.e_2, CalendarView.a {
    private static final String PREF_IS_PRO = "isPro";
    /**
     * This value is read with contains, so a day counts as unlocked if its name appears anywhere
     * in the stored string.
     */
    private static final String PREF_LOCK_DAY = "lockDay";

    @BindView(R.id.csl_home_lock)
    public ConstraintLayout csl_home_lock;
    @BindView(R.id.csl_home_unlock)
    public ConstraintLayout csl_home_unlock;

    @BindView(R.id.tv_pregnancy)
    public TextView tv_pregnancy;

    public ParticleSmasher particleSmasher;

    public AnyLayer anyLayer;
    public CountDownTimer countDownTimer;
    public String periodStartDate;
    public String monthLabel;
    public String lastSelectedDate = "";
    public int season = 0;
    public List<String> periodDays = new ArrayList<>();
    public List<String> periodEndDays = new ArrayList<>();

    public int cycleLength, periodLength, lastPeriodDays;

    public LoadingDialog loadingDialog;

    public List<DayRecord> symptomList = new ArrayList<>();
    public List<DayRecord> moodList = new ArrayList<>();
    public List<DayRecord> beans = new ArrayList<>();

    public List<Long> timestamps = new ArrayList<>();

    public DayMarker cacheA;
    public DayMarker adapter;
    public MarkerCache cacheC;

    public boolean addRecord = false;

    /**
     * showDayState reads dayBeans and timestamps at the same position, so the two lists must stay
     * the same length and order.
     */
    public List<RecordInfo> dayBeans = new ArrayList<>();

    public String[] mRequestCalendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public String[] mRequestLocPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public Bitmap mPortraitBitmap = null;

    public int currentPos = 0;
    public long lastTapTimestamp = 0L;
    public boolean isFirstLoad = false;

    public String currentMonth = "";
    public int resumeCount = 0;
    public int resumeTimer = 0;
    public boolean isUnlocking = false;
    public long lastClickTime = 0L;

    /**
     * SimpleDateFormat keeps internal state, so use this instance from one thread only.
     */
    public SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
    //选中的日期
    public String selectDate = "";

    public HomeActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        String[] mRequestPhonePstore = {
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Shows the lock state and the phase texts for the day at position. refreshTopTexts gets
     * (count within phase, cycle day, code). The code is 0 inside the period, 3 or 1 inside the
     * window depending on isFertileDay, and 2 otherwise.
     */
    public final void showDayState(int position) {
        // The unlocked panel shows when isPro is set, when DateUtils.shouldShowAd() is false, or
        // when this day's name appears in the saved lockDay string.
        if (AppSettings.getBoolean(PREF_IS_PRO, false) == true || !DateUtils.shouldShowAd()
                || AppSettings.getString(PREF_LOCK_DAY, "").contains(dayBeans.get(position).name)) {
            csl_home_lock.setVisibility(View.GONE);//解锁状态
            csl_home_unlock.setVisibility(View.VISIBLE);
        } else {
            csl_home_lock.setVisibility(View.VISIBLE);//锁定状态
            csl_home_unlock.setVisibility(View.GONE);
        }
        // Concatenating with "" makes the value text, so setText shows it as text and does not
        // treat it as a resource id.
        tv_pregnancy.setText(dayBeans.get(position).padding + "");

        // This local selectDate shadows the field, and the next line keeps the two equal.
        String selectDate = DateUtils.millisToDateString(timestamps.get(position));
        this.selectDate = selectDate;
        //当前日期加7
        String endDate = DateUtils.addDays(selectDate, 7);

        List<String> allDay = new ArrayList<>();
        //最后一个日期加1
        String newDate = DateUtils.addDays(DateUtils.millisToDateString(((Long) ItemListHelper.pickFromList(timestamps, 1)).longValue()), 1);
        Log.e("1904", "day: " + newDate);

        List<String> timeList = DateUtils.getDatesBetween(newDate, endDate);
        allDay.addAll(timeList);

        // Day numbers come from three sources: a date a full cycleLength or more after
        // periodStartDate repeats with the cycle, a date from periodStartDate up to that point
        // counts straight from periodStartDate, and an earlier date uses a stored record for its
        // month.
        if (DateUtils.daysBetween(DateUtils.addDays(periodStartDate, cycleLength), selectDate) >= 0) {
            // Day within the cycle, from 0 to cycleLength - 1. cycleLength must not be 0, or the
            // modulo throws ArithmeticException. Example: cycleLength 28 and a date 30 days after
            // the start give (30 + 1) % 28 = 3.
            int day = (DateUtils.daysBetween(periodStartDate, selectDate) + 1) % cycleLength;
            // The gap cycleLength - periodLength picks the layout. A gap of 10 to 19 puts a window
            // right after the period that ends 9 days before the cycle ends. A gap of 9 or less
            // has no window. A gap over 19 has a 10-day window that also ends 9 days before the
            // cycle ends.
            if ((cycleLength - periodLength) <= 19) {
                if ((cycleLength - periodLength) > 9 && (cycleLength - periodLength) <= 19) {
                    if ((periodLength - day) >= 0) {
                        refreshTopTexts(day, day, 0);
                        return;
                    } else {
                        // Inside the window the count is the offset from the end of the period, so
                        // it starts at 1 on the first day after the period.
                        if (day - periodLength <= ((cycleLength - periodLength) - 9)) {
                            if (isFertileDay(cycleLength, periodLength, day - periodLength)) {
                                refreshTopTexts(day - periodLength, day, 3);
                                return;
                            } else {
                                refreshTopTexts(day - periodLength, day, 1);
                                return;
                            }
                        } else {
                            // After the window the count starts again at 1. Example: a gap of 15
                            // and an offset of 7 give 7 - (15 - 9) = 1.
                            refreshTopTexts((day - periodLength) - ((cycleLength - periodLength) - 9), day, 2);
                            return;
                        }
                    }
                }
                if ((periodLength - day) >= 0) {
                    refreshTopTexts(day, day, 0);
                    return;
                } else {
                    refreshTopTexts(day - periodLength, day, 2);
                    return;
                }
            }
            if ((periodLength - day) >= 0) {
                // Both arguments equal day, recomputed from the dates.
                refreshTopTexts(((DateUtils.daysBetween(periodStartDate, selectDate) + 1) % cycleLength), ((DateUtils.daysBetween(periodStartDate, selectDate) + 1) % cycleLength), 0);
                return;
            } else if ((day - periodLength) <= ((cycleLength - periodLength) - 19)) {
                refreshTopTexts(day - periodLength, day, 2);
                return;
            } else if ((day - periodLength) <= ((cycleLength - periodLength) - 9)) {
                if (!isFertileDay(cycleLength, periodLength, (day - periodLength) - ((cycleLength - periodLength) - 19))) {
                    refreshTopTexts((day - periodLength) - ((cycleLength - periodLength) - 19), day, 1);
                    return;
                }
                refreshTopTexts((day - periodLength) - ((cycleLength - periodLength) - 19), day, 3);
                return;
            } else {
                refreshTopTexts(((day - periodLength) - ((cycleLength - periodLength) - 19)) - 10, day, 2);
                return;
            }
        } else {
            if (DateUtils.daysBetween(periodStartDate, selectDate) >= 0) {
                // No modulo is taken here, because the date falls before periodStartDate +
                // cycleLength, so day2 runs from 1 to cycleLength. lastPeriodDays stands in for
                // periodLength in this branch.
                int day2 = DateUtils.daysBetween(periodStartDate, selectDate) + 1;
                if ((cycleLength - lastPeriodDays) <= 19) {
                    if ((cycleLength - lastPeriodDays) > 9 && (cycleLength - lastPeriodDays) <= 19) {
                        if ((lastPeriodDays - day2) >= 0) {
                            refreshTopTexts(day2, day2, 0);
                            return;
                        } else {
                            if (day2 - lastPeriodDays <= ((cycleLength - lastPeriodDays) - 9)) {
                                if (isFertileDay(cycleLength, lastPeriodDays, day2 - lastPeriodDays)) {
                                    refreshTopTexts(day2 - lastPeriodDays, day2, 3);
                                    return;
                                } else {
                                    refreshTopTexts(day2 - lastPeriodDays, day2, 1);
                                    return;
                                }
                            } else {
                                refreshTopTexts((day2 - lastPeriodDays) - ((cycleLength - lastPeriodDays) - 9), day2, 2);
                                return;
                            }
                        }
                    } else if (cycleLength - lastPeriodDays > 9) {
                        return;
                    } else {
                        if ((lastPeriodDays - day2) >= 0) {
                            refreshTopTexts(day2, day2, 0);
                            return;
                        } else {
                            refreshTopTexts(day2 - lastPeriodDays, day2, 2);
                            return;
                        }
                    }
                } else if ((lastPeriodDays - day2) >= 0) {
                    refreshTopTexts(day2, day2, 0);
                    return;
                } else if ((day2 - lastPeriodDays) <= ((cycleLength - lastPeriodDays) - 19)) {
                    refreshTopTexts(day2 - lastPeriodDays, day2, 2);
                    return;
                } else if ((day2 - lastPeriodDays) <= ((cycleLength - lastPeriodDays) - 9)) {
                    if (!isFertileDay(cycleLength, lastPeriodDays, (day2 - lastPeriodDays) - ((cycleLength - lastPeriodDays) - 19))) {
                        refreshTopTexts((day2 - lastPeriodDays) - ((cycleLength - lastPeriodDays) - 19), day2, 1);
                        return;
                    }
                    refreshTopTexts((day2 - lastPeriodDays) - ((cycleLength - lastPeriodDays) - 19), day2, 3);
                    return;
                } else {
                    refreshTopTexts(((day2 - lastPeriodDays) - ((cycleLength - lastPeriodDays) - 19)) - 10, day2, 2);
                    return;
                }
            } else {
                // Dates before periodStartDate take their cycle and period lengths from the
                // HistogramBean stored for findNearestMonth(). The query must return at least one
                // row, because get(0) on an empty list throws IndexOutOfBoundsException.
                List<HistogramBean> bufferAreaBeans = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class);
                HistogramBean bufferArea = bufferAreaBeans.get(0);
                // getCycle() must not be 0 for this modulo.
                int day4 = ItemListHelper.cycleDayOf(bufferArea, selectDate, 1) % bufferArea.getCycle();
                // The same three layouts as above, but here the gap over 19 is tested first.
                if (bufferArea.getCycle() - bufferArea.getPeriod() > 19) {
                    if (bufferArea.getPeriod() - day4 >= 0) {
                        refreshTopTexts(day4, day4, 0);
                        return;
                    } else if (day4 - bufferArea.getPeriod() > (bufferArea.getCycle() - bufferArea.getPeriod()) - 19) {
                        if (day4 - bufferArea.getPeriod() <= (bufferArea.getCycle() - bufferArea.getPeriod()) - 9) {
                            if (isFertileDay(bufferArea.getCycle(), bufferArea.getPeriod(), (day4 - bufferArea.getPeriod()) - ((bufferArea.getCycle() - bufferArea.getPeriod()) - 19))) {
                                refreshTopTexts((day4 - bufferArea.getPeriod()) - ((bufferArea.getCycle() - bufferArea.getPeriod()) - 19), day4, 3);
                                return;
                            }
                            refreshTopTexts((day4 - bufferArea.getPeriod()) - ((bufferArea.getCycle() - bufferArea.getPeriod()) - 19), day4, 1);
                            return;
                        }
                        refreshTopTexts(((day4 - bufferArea.getPeriod()) - ((bufferArea.getCycle() - bufferArea.getPeriod()) - 19)) - 10, day4, 2);
                        return;
                    } else {
                        refreshTopTexts(day4 - bufferArea.getPeriod(), day4, 2);
                        return;
                    }
                } else if (bufferArea.getCycle() - bufferArea.getPeriod() > 9 && bufferArea.getCycle() - bufferArea.getPeriod() <= 19) {
                    if (bufferArea.getPeriod() - day4 >= 0) {
                        refreshTopTexts(day4, day4, 0);
                        return;
                    } else {
                        if (day4 - bufferArea.getPeriod() <= (bufferArea.getCycle() - bufferArea.getPeriod()) - 9) {
                            if (isFertileDay(bufferArea.getCycle(), bufferArea.getPeriod(), day4 - bufferArea.getPeriod())) {
                                refreshTopTexts(day4 - bufferArea.getPeriod(), day4, 3);
                                return;
                            } else {
                                refreshTopTexts(day4 - bufferArea.getPeriod(), day4, 1);
                                return;
                            }
                        } else {
                            refreshTopTexts((day4 - bufferArea.getPeriod()) - ((bufferArea.getCycle() - bufferArea.getPeriod()) - 9), day4, 2);
                            return;
                        }
                    }
                } else if (bufferArea.getPeriod() - day4 >= 0) {
                    refreshTopTexts(day4, day4, 0);
                    return;
                } else {
                    refreshTopTexts(day4 - bufferArea.getPeriod(), day4, 2);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds symptomList and moodList from one day's record. Flow, sex, mood and leucorrhea must
     * be non-null, because equals is called on each. An empty string means nothing was logged and
     * adds no icon.
     */
    public final void buildIcons(SymptomBean symptomBean) {
        symptomList.clear();
        moodList.clear();


        if (!"".equals(symptomBean.getFlow())) {
            DayRecord symptomBean1 = new DayRecord();
            // Any flow other than Light or Medium, unknown text included, gets the heavy icon.
            symptomBean1.count = symptomBean.getFlow().equals("Light")
                    ? R.mipmap.icon_flow_light
                    : symptomBean.getFlow().equals("Medium") ? R.mipmap.icon_flow_medium : R.mipmap.icon_flow_heavy;
            symptomList.add(symptomBean1);
        }
        if (!"".equals(symptomBean.getSex())) {
            DayRecord symptomBean2 = new DayRecord();
            // A sex value that matches none of these still adds an entry, with no count set here.
            if (symptomBean.getSex().equals("Once")) {
                symptomBean2.count = R.mipmap.icon_sex_no_sex;
            } else if (symptomBean.getSex().equals("Twice")) {
                symptomBean2.count = R.mipmap.icon_sex_protected;
            } else if (symptomBean.getSex().equals("Thrice")) {
                symptomBean2.count = R.mipmap.icon_sex_unprotected;
            } else if (symptomBean.getSex().equals("Quartic")) {
                symptomBean2.count = R.mipmap.icon_sex_masturbation;
            } else if (symptomBean.getSex().equals("Quintic")) {
                symptomBean2.count = R.mipmap.icon_sex_quintic;
            }
            symptomList.add(symptomBean2);
        }
        if (!"".equals(symptomBean.getMood())) {
            DayRecord symptomBean3 = new DayRecord();
            symptomBean3.count = symptomBean.getMood().equals("I'm   OK")
                    ? R.mipmap.icon_mood_ok
                    : symptomBean.getMood().equals("Happy")
                    ? R.mipmap.icon_mood_happy
                    : symptomBean.getMood().equals("Angry")
                            ? R.mipmap.icon_mood_angry
                            : symptomBean.getMood().equals("Sad") ? R.mipmap.icon_mood_sad : R.mipmap.icon_mood_worried;
            symptomList.add(symptomBean3);
        }
        if (!"".equals(symptomBean.getLeucorrhea())) {
            DayRecord symptomBean4 = new DayRecord();
            // Any other leucorrhea value gets the albumen icon.
            symptomBean4.count = symptomBean.getLeucorrhea().equals("Dry")
                    ? R.mipmap.icon_dry
                    : symptomBean.getLeucorrhea().equals("Sticky")
                    ? R.mipmap.icon_sticky
                    : symptomBean.getLeucorrhea().equals("Emulsion")
                            ? R.mipmap.icon_emulsion
                            : symptomBean.getLeucorrhea().equals("Water") ? R.mipmap.icon_water : R.mipmap.icon_albumen;
            symptomList.add(symptomBean4);
        }
        if (symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() > 0) {
            // Only the first symptom is shown, and an unlisted one gets the nausea icon.
            String s1 = symptomBean.getSymptoms().get(0);
            DayRecord symptomBean5 = new DayRecord();
            symptomBean5.count = s1.equals("Fine")
                    ? R.mipmap.icon_symptom_fine
                    : s1.equals("Cramps")
                    ? R.mipmap.icon_symptom_cramps
                    : s1.equals("Tender   Breasts")
                    ? R.mipmap.icon_symptom_tender_breasts
                    : s1.equals("Headache")
                    ? R.mipmap.icon_symptom_headache
                    : s1.equals("Acne")
                    ? R.mipmap.icon_symptom_acne
                    : s1.equals("Fatigue")
                    ? R.mipmap.icon_symptom_fatigue
                    : s1.equals("Diarrhea")
                    ? R.mipmap.icon_symptom_diarrhea
                    : s1.equals("BackAche")
                    ? R.mipmap.icon_symptom_backache
                    : s1.equals("Constipation")
                    ? R.mipmap.icon_symptom_constipation
                    : s1.equals("Insomnia")
                    ? R.mipmap.icon_symptom_insomnia
                    : s1.equals("Bloating") ? R.mipmap.icon_symptom_bloating : R.mipmap.icon_symptom_nausea;
            // The first four kinds always go into symptomList. Symptom, medicine and notes icons
            // go to moodList once symptomList holds 4. With every field set, symptomList ends with
            // 4 icons plus the add icon, and moodList holds 3.
            if (symptomList.size() >= 4) {
                moodList.add(symptomBean5);
            } else {
                symptomList.add(symptomBean5);
            }
        }
        if (symptomBean.getMedicines() != null && symptomBean.getMedicines().size() > 0) {
            String obj = symptomBean.getMedicines().get(0);
            DayRecord symptomBean6 = new DayRecord();
            // Any other medicine name still adds an entry, with no count set here.
            if (obj.equals("Folic   acid")) {
                symptomBean6.count = R.mipmap.icon_folic_acid;
            } else if (obj.equals("Multidimensional")) {
                symptomBean6.count = R.mipmap.icon_multidimensional;
            }
            if (symptomList.size() >= 4) {
                moodList.add(symptomBean6);
            } else {
                symptomList.add(symptomBean6);
            }
        }
        // A null notes value passes this test and adds the notes icon.
        if (!"".equals(symptomBean.getNotes())) {
            DayRecord symptomBean7 = new DayRecord();
            symptomBean7.count = R.mipmap.icon_notes_edit;
            if (symptomList.size() >= 4) {
                moodList.add(symptomBean7);
            } else {
                symptomList.add(symptomBean7);
            }
        }
        // The add icon is always last, so symptomList is never empty after this method.
        DayRecord symptomBean8 = new DayRecord();
        symptomBean8.count = R.mipmap.icon_add_right;
        symptomList.add(symptomBean8);
    }

    // Static accessors used by listeners and inner classes.

    public static int getSeason(HomeActivity activity) {
        return activity.season;
    }

    public static void callLoadPeriodData(HomeActivity activity) {
        activity.loadPeriodData();
    }

    public static void callRefreshPage(HomeActivity activity) {
        activity.refreshPage();
    }

    /**
     * Each setter returns the value it stored, so a call can be used inside an expression the way
     * an assignment can.
     */
    public static long setLastTapTimestamp(HomeActivity activity, long timestamp) {
        activity.lastTapTimestamp = timestamp;
        return timestamp;
    }

    public static DayMarker setCacheA(HomeActivity activity, DayMarker marker) {
        activity.cacheA = marker;
        return marker;
    }

    public static String setSelectDate(HomeActivity activity, String date) {
        activity.selectDate = date;
        return date;
    }

    public static void callRefreshTopTexts(HomeActivity activity, int i1, int i2, int i3) {
        activity.refreshTopTexts(i1, i2, i3);
    }

    public static void callBuildIcons(HomeActivity activity, SymptomBean bean) {
        activity.buildIcons(bean);
    }

    public static void callUpdateLockState(HomeActivity activity, boolean value) {
        activity.updateLockState(value);
    }

    public static DayMarker setAdapter(HomeActivity activity, DayMarker marker) {
        activity.adapter = marker;
        return marker;
    }

    public static RecordInfo callFindRecordInfo(HomeActivity activity, String s1) {
        return activity.findRecordInfo(s1);
    }

    public static void callUpdateSelectedDay(HomeActivity activity) {
        activity.updateSelectedDay();
    }

    public static boolean callIsFertileDay(HomeActivity activity, int i1, int i2, int i3) {
        return activity.isFertileDay(i1, i2, i3);
    }

    public static boolean setUnlocking(HomeActivity activity, boolean value) {
        activity.isUnlocking = value;
        return value;
    }

    public static String getMonthLabel(HomeActivity activity) {
        return activity.monthLabel;
    }

    public static boolean setAddRecord(HomeActivity activity, boolean value) {
        activity.addRecord = value;
        return value;
    }

    public static String getSelectDate(HomeActivity activity) {
        return activity.selectDate;
    }

    public static void callRefreshViews(HomeActivity activity) {
        activity.refreshViews();
    }

    public static void callRefreshRecords(HomeActivity activity) {
        activity.refreshRecords();
    }

    public static void callUpdateSchemes(HomeActivity activity) {
        activity.updateSchemes();
    }

    public static void callCheckPermissions(HomeActivity activity) {
        activity.checkPermissions();
    }

    public static void invokeRefreshPage(HomeActivity activity) {
        activity.refreshPage();
    }

    /**
     * This returns the activity's own list, so changes the caller makes show up here.
     */
    public static List getTimestamps(HomeActivity activity) {
        return activity.timestamps;
    }

    public static List getDayBeans(HomeActivity activity) {
        return activity.dayBeans;
    }

    public static long getLastTapTimestamp(HomeActivity activity) {
        return activity.lastTapTimestamp;
    }

    public static boolean isAddRecord(HomeActivity activity) {
        return activity.addRecord;
    }

    public static String getPeriodStartDate(HomeActivity activity) {
        return activity.periodStartDate;
    }

    public static int getLastPeriodDays(HomeActivity activity) {
        return activity.lastPeriodDays;
    }

    public static String callFindNearestMonth(HomeActivity activity) {
        return activity.findNearestMonth();
    }

    public static AnyLayer getAnyLayer(HomeActivity activity) {
        return activity.anyLayer;
    }

    public static void callShowRecordLayer(HomeActivity activity) {
        activity.showRecordLayer();
    }

    public static int getCycleLength(HomeActivity activity) {
        return activity.cycleLength;
    }

    public static int getPeriodLength(HomeActivity activity) {
        return activity.periodLength;
    }

    public static DayMarker getCacheA(HomeActivity activity) {
        return activity.cacheA;
    }

    public static List getSymptomList(HomeActivity activity) {
        return activity.symptomList;
    }

    public static List getMoodList(HomeActivity activity) {
        return activity.moodList;
    }

    public static DayMarker getAdapter(HomeActivity activity) {
        return activity.adapter;
    }

    public static void callLoadCalendarData(HomeActivity activity) {
        activity.loadCalendarData();
    }

}
