package com.melnelin.qcf.mjhz.activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;

import app.period.tracker.core.adapter.MoodAdapter;
import app.period.tracker.core.adapter.SymptomAdapter;
import app.callback.ActionCallback;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.period.tracker.core.util.AppConstant;
import app.privacy.DateUtils;
import app.period.tracker.core.widget.LoadingDialog;
import app.settings.prefs.AppSettings;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import per.goweii.anylayer.AnyLayer;

/**
 * Home screen with two CalendarView instances, calendarView and mCalendarView, which share one
 * scheme map. A selection in either one updates the header images, the record lists and the period
 * buttons.
 */
public class HomeActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener, CalendarView.j_2,
        CalendarView.a {

    public ParticleSmasher particleSmasher; //消散类
    public LoadingDialog loadingDialog;
    /**
     * Set to true on every calendarView selection, before showDayState runs.
     */
    public boolean isLocked;
    public AnyLayer anyLayer;
    /**
     * Time of the previous mCalendarView selection. Two selections of the same date less than 500
     * ms apart count as a double tap.
     */
    public long lastLaunchTime;
    @BindView(R.id.btn_period_get)
    public Button btn_period_get;
    @BindView(R.id.btn_period_remove)
    public Button btn_period_remove;
    @BindView(R.id.btn_period_today)
    public Button btn_period_today;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;// 自定义日历
    @BindView(R.id.iv_about)
    public ImageView iv_about;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.iv_edit_period)
    public ImageView iv_edit_period;
    @BindView(R.id.iv_edit_period_unlock)
    public ImageView iv_edit_period_unlock;
    @BindView(R.id.iv_home_lock)
    public ImageView iv_home_lock;
    @BindView(R.id.iv_logs_bottom_logo)
    public ImageView iv_logs_bottom_logo;
    public String lastDate;
    public String currentMonth;
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;// 自定义日历
    @BindView(R.id.moodlist_recyclerview)
    public RecyclerView moodlist_recyclerview;
    @BindView(R.id.moodlist_second_recyclerview)
    public RecyclerView moodlist_second_recyclerview;
    public int cycleLength; // 月经周期长度
    public int periodLength; // 月经长度
    public int nowPeriodLength; //当前经期天数
    public MoodAdapter adapter;
    public MoodAdapter adapterSymptoms;
    @BindView(R.id.rl_home_bg)
    public ImageView rl_home_bg;
    @BindView(R.id.rl_home_top_moodlist)
    public RelativeLayout rl_home_top_moodlist;
    public SymptomAdapter symptomAdapter;
    @BindView(R.id.tv_home_day)
    public TextView tv_home_day;
    @BindView(R.id.tv_home_lock)
    public TextView tv_home_lock;
    @BindView(R.id.tv_log_today)
    public TextView tv_log_today;
    @BindView(R.id.tv_no_record)
    public TextView tv_no_record;
    public CountDownTimer countDownTimer;
    public SimpleDateFormat dateFormat;
    /**
     * Unpadded "year-month-day" string. The double-tap check reads it as the previous selection
     * before it is overwritten.
     */
    public String selectedDate;
    public int cycleState; // 根据周期长度减经期天数得出
    public List<String> periodDates;
    public List<String> dateList;
    public String noteText;
    public List<DayRecord> allSymptoms;
    public List<DayRecord> moodList;
    public List<DayRecord> moodBeans;
    /**
     * The last element is read as the latest stored timestamp, so the list must not be empty when
     * a day is selected.
     */
    public List<Long> dateTimestampList;
    /**
     * Blocks a second RecordActivity launch from repeated double taps.
     */
    public boolean isPending;
    public List<RecordInfo> recordInfos;
    /**
     * Set when mCalendarView passes a selection on to calendarView, and cleared by calendarView's
     * listener.
     */
    public boolean isSliding;

    /**
     * Reads the cycle settings, wires the calendar listeners and shows the records for
     * selectedDate. It then rebuilds the period and ovulation dates for both calendars and deletes
     * empty records dated outside a period. dateFormat, periodDates, dateList, dateTimestampList
     * and recordInfos must be set before it runs.
     */
    public final void setupCalendar() {
        // Both lengths default to 0 when unset. A cycleLength of 0 throws ArithmeticException in
        // the modulo and division steps that follow.
        cycleLength = AppSettings
                .getInt("cycleLength", 0);
        lastDate = AppSettings
                .getString("lastDate", null);

        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        // currentMonth is the month of the first HistogramBean row that findAll returns, or
        // lastDate when there are no rows. Both select listeners ignore dates before it. The value
        // is a date string, since addDays and daysBetween take getMonth() directly.
        currentMonth = hiList.size() != 0 ?
                hiList.get(0).getMonth() : lastDate;
        AppConstant.currentTag = currentMonth;
        AppConstant.currentIndex = cycleLength;

        periodLength = AppSettings
                .getInt("periodLength", 0);

        nowPeriodLength = AppSettings
                .getInt("nowPeriodLength", 0);

        // cycleState groups the days left after the current period: a gap over 19 gives 4, 10 to
        // 19 gives 3, and 9 or less (negative included) gives 2. With cycleLength 28 and
        // nowPeriodLength 5 the gap is 23, so the state is 4. HistogramBean.getCycleNum() is
        // compared against the same values 4 and 3.
        if (cycleLength - nowPeriodLength > 19) {
            cycleState = 4;
        } else if ((cycleLength - nowPeriodLength) > 9 && (cycleLength - nowPeriodLength) <= 19) {
            cycleState = 3;
        } else if (cycleLength - nowPeriodLength <= 9) {
            cycleState = 2;
        }

        Calendar calendar = Calendar.getInstance();
        // noteText is "year-month" without padding. That is the form compareMonths receives
        // together with year + "-" + month in the month listener.
        noteText = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setNotSelectDate(currentMonth);
        calendarView.setNotSelectDate(currentMonth);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                String thisMonth = year + "-" + month;
            }
        });
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<f.j.a.b> weekCalendars) {
                Log.e("1904", "weekCalendars: " + weekCalendars.size());
                Log.e("1904", "selectDate: " + selectedDate);
                // today comes from the Calendar captured when setupCalendar ran, so it reflects
                // that moment rather than the time of the event. The month gets + 1 because
                // Calendar.MONTH is zero-based, and nothing is zero-padded. It equals only strings
                // built the same way.
                String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                Log.e("1904", "today: " + today);
                List<String> weekDays = new ArrayList<>();
                for (int i = 0; i < weekCalendars.size(); i++) {
                    String selectDate = weekCalendars.get(i).a_4 + "-" + weekCalendars.get(i).b + "-" + weekCalendars.get(i).c;
                    weekDays.add(selectDate);
                    if (selectDate.equals(today)) {
                        if (today.equals(selectedDate)) {
                        }
                    }
                }
                // This adds the days from one to seven past the last day of the shown week before
                // the loop below filters them.
                weekDays.addAll(DateUtils.getDatesBetween(DateUtils.addDays(weekDays.get(weekDays.size() - 1), 1), DateUtils.addDays(weekDays.get(weekDays.size() - 1), 7)));
                Log.e("1904", "weekDaysSize: " + weekDays.size());

                for (int i = 0; i < weekDays.size(); i++) {
                    // A RecordInfo is appended only for days later than the last dateTimestampList
                    // entry. The list must be non-empty, because get(size() - 1) throws otherwise,
                    // and its last entry is treated as the latest timestamp.
                    if (DateUtils.parseToMillis(weekDays.get(i)) > dateTimestampList.get(dateTimestampList.size() - 1)) {
                        recordInfos.add(getDayInfo(weekDays.get(i)));
                    }
                }
                Log.e("1904", "dateTimeStampSize: " + dateTimestampList.size());
            }
        });
        //设置点击事件
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(f.j.a.b calendarDay, boolean isClick) {
                String selectDate = calendarDay.a_4 + "-" + calendarDay.b + "-" + calendarDay.c;
                // Dates earlier than currentMonth change nothing.
                if (DateUtils.daysBetween(currentMonth, selectDate) < 0) {
                } else {
                    selectedDate = selectDate;
                    String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    // "0" and "1" are the strings written into the scheme map for period and
                    // ovulation dates. Any other value gets the normal images.
                    if ("0".equals(calendarDay.g)) { // 经期
                        rl_home_bg.setImageResource(R.mipmap.bg_home_period);
                        iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                        iv_edit_period_unlock.setImageResource(R.mipmap.btn_period_edit);
                        iv_edit_period.setImageResource(R.mipmap.btn_period_edit);
                        iv_home_lock.setImageResource(R.mipmap.icon_period_lock);
                        tv_home_lock.setTextColor(getResources().getColor(R.color.home_text_red));
                    } else if ("1".equals(calendarDay.g)) { // 排卵期
                        rl_home_bg.setImageResource(R.mipmap.bg_home_ovulation);
                        iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
                        iv_edit_period.setImageResource(R.mipmap.btn_ovulation_edit);
                        iv_edit_period_unlock.setImageResource(R.mipmap.btn_ovulation_edit);
                        iv_home_lock.setImageResource(R.mipmap.icon_ovulation_lock);
                        tv_home_lock.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                    } else { //默认
                        rl_home_bg.setImageResource(R.mipmap.bg_home_normal);
                        iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                        iv_edit_period.setImageResource(R.mipmap.btn_normal_edit);
                        iv_edit_period_unlock.setImageResource(R.mipmap.btn_normal_edit);
                        iv_home_lock.setImageResource(R.mipmap.icon_normal_lock);
                        tv_home_lock.setTextColor(getResources().getColor(R.color.home_text_normal));
                    }


                    // currentDay ends as the last index whose timestamp equals the selected date.
                    // It stays 0 when nothing matches, so an unmatched date shows the same state
                    // as index 0.
                    int currentDay = 0;
                    for (int i = 0; i < dateTimestampList.size(); i++) {
                        if (DateUtils.parseToMillis(selectedDate) == dateTimestampList.get(i)) {
                            currentDay = i;
                        }
                    }

                    isLocked = true;
                    showDayState(currentDay);

                    //由另一个日历联动触发时不再反向联动
                    if (isSliding) {
                        isSliding = false;
                    } else {
                        // selectedDate must be "year-month-day" with numeric parts. split("-") is
                        // indexed 0 to 2, and Integer.parseInt throws NumberFormatException on
                        // anything else.
                        mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
                    }
                    String afterLastDay = DateUtils.addDays(selectedDate, 7);
                    List<String> dateStringList = new ArrayList<>();
                    String daysAfter = DateUtils.addDays(DateUtils.millisToDateString(dateTimestampList.get(dateTimestampList.size() - 1)), 1);
                    Log.e("1904", "day: " + daysAfter);
                    dateStringList.addAll(DateUtils.getDatesBetween(daysAfter, afterLastDay));
                    for (int i = 0; i < dateStringList.size(); i++) {
                        if (DateUtils.parseToMillis(dateStringList.get(i)) > dateTimestampList.get(dateTimestampList.size() - 1)) {
                            recordInfos.add(getDayInfo(dateStringList.get(i)));
                        }
                    }
                    Log.e("1904", "dateTimeStampSize: " + dateTimestampList.size());
                }
            }

            @Override
            public void onCalendarOutOfRange(f.j.a.b calendarDay) {

            }
        });
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        //滑动月份
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.e("1903", "year: " + year + " , month: " + month);
                String selectMonth = year + "-" + month;
                String today1 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                // The compareMonths result decides the action. 0 refreshes the scheme for the
                // shown month. 1 refreshes it and swaps iv_about for tv_log_today. 2 only swaps
                // those two views. Any other result returns with nothing changed.
                if (DateUtils.compareMonths(selectMonth, noteText) == 0) {
                    if (selectedDate.equals(today1)) {

                    }
                    HomeActivity.this.refreshCalendarScheme(year, month);
                } else {
                    if (DateUtils.compareMonths(selectMonth, noteText) == 1) {
                        HomeActivity.this.refreshCalendarScheme(year, month);
                    } else if (DateUtils.compareMonths(selectMonth, noteText) != 2) {
                        return;
                    }
                    iv_about.setVisibility(View.GONE);
                    tv_log_today.setVisibility(View.VISIBLE);
                }
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(f.j.a.b calendarDay, boolean isClick) {
                Log.e("1904", "text: " + calendarDay.c());
                Log.e("1904", "isSign: " + calendarDay.h());
                String selectDate = calendarDay.e() + "-" + calendarDay.b() + "-" + calendarDay.a();
                if (DateUtils.daysBetween(currentMonth, selectDate) < 0) {

                } else {
                    long currentTime = System.currentTimeMillis();
                    String toDay = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    // A double tap needs four things: the same date as the previous selection,
                    // less than 500 ms since lastLaunchTime, a user click, and daysBetween(toDay,
                    // selectedDate) <= 0. selectedDate still holds the previous selection here,
                    // because it is overwritten only after this check.
                    if (selectedDate.equals(selectDate)
                            && Math.abs(currentTime - lastLaunchTime) < 500
                            && isClick
                            && DateUtils.daysBetween(toDay, selectedDate) <= 0) {
                        //双击事件
                        List<SymptomBean> currentDateBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                        if (currentDateBeans == null || currentDateBeans.size() == 0) {
                            // isPending is set before RecordActivity starts. Nothing in
                            // setupCalendar clears it, so later double taps return here.
                            if (isPending) return;
                            isPending = true;
                            Intent intent = new Intent(HomeActivity.this, RecordActivity.class);
                            intent.putExtra("selectDate", selectedDate);
                            // isPeriod is true when the date lies fewer than nowPeriodLength days
                            // after lastDate; nowPeriodLength 5 covers offsets 0 to 4. Dates
                            // before lastDate are checked against the getPeriod() of the
                            // HistogramBean row for getMonthLabel().
                            if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                                if (DateUtils.daysBetween(lastDate, selectedDate) >= nowPeriodLength) {
                                    //不是经期
                                    intent.putExtra("isPeriod", false);
                                } else {
                                    intent.putExtra("isPeriod", true);
                                }
                            } else {
                                //在历史月份中
                                String lastMonthLabel = getMonthLabel();
                                List<HistogramBean> histogramBeans = DataSupport.where("month=?", lastMonthLabel).find(HistogramBean.class);
                                // A HistogramBean row whose month equals getMonthLabel() must
                                // exist, because get(0) throws IndexOutOfBoundsException on an
                                // empty result. The same holds where the past-cycle branch looks
                                // up its row.
                                HistogramBean histogramBean = histogramBeans.get(0);
                                if (DateUtils.daysBetween(histogramBean.getMonth(), selectedDate) >= histogramBean.getPeriod()) {
                                    //不是经期
                                    intent.putExtra("isPeriod", false);
                                } else {
                                    intent.putExtra("isPeriod", true);
                                }
                            }
                            HomeActivity.this.startActivityForResult(intent, 0);

                        } else {
                            if (anyLayer == null || !anyLayer.isShow()) {
                                showAddSymptomsDialog();
                            }
                        }
                    }
                    // lastLaunchTime and selectedDate are updated on every selection, double tap
                    // or not. The 500 ms window is therefore measured from the previous selection.
                    lastLaunchTime = System.currentTimeMillis();
                    selectedDate = selectDate;
                    tv_home_day.setText(DateUtils.toDottedDate(selectedDate));
                    String afterLastDay = DateUtils.addDays(selectedDate, 7);
                    List<String> dateStringList = new ArrayList<>();
                    String lastDays = DateUtils.addDays(DateUtils.millisToDateString(dateTimestampList.get(dateTimestampList.size() - 1)), 1);
                    Log.e("1904", "afterLastDay: " + lastDays);
                    dateStringList.addAll(DateUtils.getDatesBetween(lastDays, afterLastDay));
                    for (int i = 0; i < dateStringList.size(); i++) {
                        if (DateUtils.parseToMillis(dateStringList.get(i)) > dateTimestampList.get(dateTimestampList.size() - 1)) {
                            recordInfos.add(getDayInfo(dateStringList.get(i)));
                        }
                    }
                    //由本日历联动另一个日历
                    isSliding = true;

                    calendarView.a(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

                    // The selected date falls into one of three cases. If it is before lastDate +
                    // cycleLength and also before lastDate, it is a past cycle read from a
                    // HistogramBean row. If it is before lastDate + cycleLength but not before
                    // lastDate, it is the current cycle, which uses nowPeriodLength and
                    // cycleState. If it is on or after lastDate + cycleLength, it is a predicted
                    // cycle, which uses periodLength.
                    if (DateUtils.daysBetween(DateUtils.addDays(lastDate, cycleLength), selectDate) < 0) {

                        if (DateUtils.daysBetween(lastDate, selectDate) < 0) {

                            List<HistogramBean> histogramBeans = DataSupport.where("month=?", getMonthLabel()).find(HistogramBean.class);
                            HistogramBean histogramBean = histogramBeans.get(0);
                            Log.e("1904", "----====: " + histogramBeans.size());
                            if ("0".equals(calendarDay.c())) { //经期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                                // (daysBetween(start, date) + 1) % cycle is the 1-based day within
                                // the cycle, except that a cycle's last day yields 0. With cycle
                                // 28, a date 27 days after the start gives 28 % 28 = 0. The "last
                                // day" branches below put the cycle length back in place of that
                                // 0.
                                int temp = (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle();
                                HomeActivity.this.applyDayState(temp, temp, 0);
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                                btn_period_today.setVisibility(View.GONE);
                                tv_no_record.setVisibility(View.GONE);
                            } else if ("1".equals(calendarDay.c())) { //排卵期

                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);

                                if (histogramBean.getCycleNum() == 4) {
                                    // For cycleNum 4 the first argument is cycleDay - period -
                                    // (cycle - period - 19), which reduces to cycleDay - cycle +
                                    // 19. That is the 1-based position inside the 10-day window:
                                    // with cycle 28, day 10 gives 1 and day 19 gives 10. When
                                    // isDayInRange is true the state is 3, the ovulation day;
                                    // otherwise it is 1.
                                    if (!isDayInRange(histogramBean.getCycle(), histogramBean.getPeriod(), ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                            - (histogramBean.getCycle() - histogramBean.getPeriod() - 19))) {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                                - (histogramBean.getCycle() - histogramBean.getPeriod() - 19), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
                                                - (histogramBean.getCycle() - histogramBean.getPeriod() - 19), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 3);
                                    }

                                } else if (histogramBean.getCycleNum() == 3) {
                                    if (isDayInRange(histogramBean.getCycle(), histogramBean.getPeriod(), ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()))) {
                                        //排卵日
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod(), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 3);
                                    } else {
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
                                                , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 1);
                                    }
                                }
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                                btn_period_today.setVisibility(View.GONE);
                                tv_no_record.setVisibility(View.GONE);
                            } else { //默认
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                                if (histogramBean.getCycleNum() == 4) {
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() != 0) {
                                        // Days between the period and the window (cycleDay <=
                                        // cycle - 19) are counted from 1 after the period ends,
                                        // and the remove button stays visible. Days after the
                                        // window are counted again from 1 through cycleDay - cycle
                                        // + 9, and the get button is shown instead. With cycle 28
                                        // and period 5, day 6 gives 1, day 20 gives 1 and the last
                                        // day gives 9.
                                        if (((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()) <= (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) {
                                            HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                                    , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                            btn_period_remove.setVisibility(View.VISIBLE);
                                            btn_period_get.setVisibility(View.GONE);
                                            btn_period_today.setVisibility(View.GONE);
                                            tv_no_record.setVisibility(View.GONE);
                                        } else {
                                            HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
                                                            - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 10),
                                                    (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(),
                                                    2);
                                            btn_period_remove.setVisibility(View.GONE);
                                            btn_period_get.setVisibility(View.VISIBLE);
                                            tv_no_record.setVisibility(View.GONE);
                                            btn_period_today.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //当前周期最后一天
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) - histogramBean.getPeriod()
                                                        - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 10,
                                                histogramBean.getCycle(),
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                        btn_period_today.setVisibility(View.GONE);
                                        tv_no_record.setVisibility(View.GONE);
                                    }

                                } else if (histogramBean.getCycleNum() == 3) {
                                    // For cycleNum 3 the window begins right after the period, so
                                    // every normal day comes after it. Its value is cycleDay -
                                    // cycle + 9: with cycle 22, day 14 gives 1 and the last day
                                    // gives 9.
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() == 0) {
                                        //当前周期最后一天
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1)
                                                        - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9))
                                                , (histogramBean.getCycle()),
                                                2);
                                    } else {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9))
                                                , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                    tv_no_record.setVisibility(View.GONE);
                                } else {
                                    // Other cycleNum values have no ovulation window, so every
                                    // non-period day is valued cycleDay - period. The last day
                                    // uses the unreduced count.
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() != 0) {
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod(), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                    } else {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) - histogramBean.getPeriod())
                                                , histogramBean.getCycle(), 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                    tv_no_record.setVisibility(View.GONE);
                                }

                            }

                            // The record lists are shown only when daysSinceToday(selectDate) >=
                            // 0. Otherwise the add button and both lists are hidden.
                            if (DateUtils.daysSinceToday(selectDate) >= 0) {

                                HomeActivity.this.reloadDayInfos();

                                List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                                if (tempBeans != null && tempBeans.size() != 0) {
                                    Log.e("1904", "size: " + tempBeans.size());
                                    iv_add.setVisibility(View.GONE);
                                    // Only the first SymptomBean for the date is shown.
                                    // applySymptoms runs before the adapters that read allSymptoms
                                    // and moodList are built.
                                    HomeActivity.this.applySymptoms(tempBeans.get(0));
                                    rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                    LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                    manager.setOrientation(RecyclerView.HORIZONTAL);
                                    moodlist_recyclerview.setLayoutManager(manager);
                                    adapter = new MoodAdapter(HomeActivity.this, allSymptoms, new ActionCallback() {
                                        @Override
                                        public void onComplete() {
                                            if (anyLayer != null && anyLayer.isShow()) {
                                                return;
                                            } else {
                                                showAddSymptomsDialog();
                                            }
                                        }
                                    });
                                    //设置适配器
                                    moodlist_recyclerview.setAdapter(adapter);

                                    // moodList must be non-null, because size() is called on it.
                                    if (moodList.size() != 0) {

                                        moodlist_second_recyclerview.setVisibility(View.GONE);
                                        LinearLayoutManager manager1 = new LinearLayoutManager(HomeActivity.this);
                                        manager1.setOrientation(RecyclerView.HORIZONTAL);
                                        moodlist_second_recyclerview.setLayoutManager(manager1);
                                        adapterSymptoms = new MoodAdapter(HomeActivity.this, moodList, new ActionCallback() {
                                            @Override
                                            public void onComplete() {
                                                if (anyLayer != null && anyLayer.isShow()) {
                                                    return;
                                                } else {
                                                    showAddSymptomsDialog();
                                                }
                                            }
                                        });
                                        //设置适配器
                                        moodlist_second_recyclerview.setAdapter(adapterSymptoms);
                                    } else {
                                        moodlist_second_recyclerview.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_add.setVisibility(View.VISIBLE);
                                    rl_home_top_moodlist.setVisibility(View.GONE);
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                iv_add.setVisibility(View.GONE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                            Log.e("1904", "selectGapDay: " + DateUtils.daysSinceToday(selectDate));
                            if (DateUtils.daysSinceToday(selectDate) == 0) {

                                HomeActivity.this.updateDayView();

                            } else {
                                iv_about.setVisibility(View.GONE);
                                tv_log_today.setVisibility(View.VISIBLE);

                            }
                            // These returns are what keep the trailing "earlier than today" block
                            // from running for day counts of 0 or more.
                            if (DateUtils.daysSinceToday(selectDate) >= 0) {
                                if (DateUtils.daysSinceToday(selectDate) <= 0) {
                                    return;
                                }
                                tv_log_today.setVisibility(View.VISIBLE);
                                iv_about.setVisibility(View.GONE);
                                return;
                            }

                        } else { //当前周期内
                            if ("0".equals(calendarDay.c())) { //经期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                                HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                        (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 0);
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                            } else if ("1".equals(calendarDay.c())) { //排卵期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
                                if (cycleState == 4) {
                                    if (!isDayInRange(cycleLength, nowPeriodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                            - (cycleLength - nowPeriodLength - 19))) {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                - (cycleLength - nowPeriodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                - (cycleLength - nowPeriodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                    }
                                } else if (cycleState == 3) {
                                    if (!isDayInRange(cycleLength, nowPeriodLength, (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)) {
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                    }
                                }
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                            } else { //默认
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                                if (cycleState != 4) {
                                    if (cycleState == 3) {
                                        if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                            // This mirrors the past-cycle cycleNum 3 formula with
                                            // cycleLength and nowPeriodLength. The last day's
                                            // unreduced count equals cycleLength inside the
                                            // current cycle, so its value is 9.
                                            HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength - (cycleLength - nowPeriodLength - 9))
                                                    , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                        } else {
                                            HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1)
                                                            - nowPeriodLength - (cycleLength - nowPeriodLength - 9))
                                                    , cycleLength, 2);
                                        }
                                    } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                    } else {
                                        HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) - nowPeriodLength
                                                , cycleLength, 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    // Days up to cycle day cycleLength - 19 lie before the window
                                    // and keep the remove button. Later days are counted from 1
                                    // after the window and show the get button.
                                    if (((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength) <= (cycleLength - nowPeriodLength - 19)) {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                        btn_period_remove.setVisibility(View.VISIBLE);
                                        btn_period_get.setVisibility(View.GONE);
                                    } else {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                        - (cycleLength - nowPeriodLength - 19) - 10),
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) - nowPeriodLength
                                                    - (cycleLength - nowPeriodLength - 19) - 10,
                                            cycleLength,
                                            2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                }
                            }
                            btn_period_today.setVisibility(View.GONE);
                            tv_no_record.setVisibility(View.GONE);
                            if (DateUtils.daysSinceToday(selectDate) >= 0) {
                                HomeActivity.this.reloadDayInfos();
                                List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                                if (tempBeans != null && tempBeans.size() != 0) {
                                    Log.e("1904", "size: " + tempBeans.size());
                                    iv_add.setVisibility(View.GONE);
                                    HomeActivity.this.applySymptoms(tempBeans.get(0));
                                    rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                    LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                    manager.setOrientation(RecyclerView.HORIZONTAL);
                                    moodlist_recyclerview.setLayoutManager(manager);
                                    adapter = new MoodAdapter(HomeActivity.this, allSymptoms, new ActionCallback() {
                                        @Override
                                        public void onComplete() {
                                            if (anyLayer != null && anyLayer.isShow()) {
                                                return;
                                            } else {
                                                showAddSymptomsDialog();
                                            }

                                        }
                                    });
                                    //设置适配器
                                    moodlist_recyclerview.setAdapter(adapter);

                                    if (moodList.size() != 0) {

                                        moodlist_second_recyclerview.setVisibility(View.GONE);
                                        LinearLayoutManager manager1 = new LinearLayoutManager(HomeActivity.this);
                                        manager1.setOrientation(RecyclerView.HORIZONTAL);
                                        moodlist_second_recyclerview.setLayoutManager(manager1);
                                        adapterSymptoms = new MoodAdapter(HomeActivity.this, moodList, new ActionCallback() {
                                            @Override
                                            public void onComplete() {
                                                if (anyLayer != null && anyLayer.isShow()) {
                                                    return;
                                                } else {
                                                    showAddSymptomsDialog();
                                                }

                                            }
                                        });
                                        //设置适配器
                                        moodlist_second_recyclerview.setAdapter(adapterSymptoms);
                                    } else {
                                        moodlist_second_recyclerview.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_add.setVisibility(View.VISIBLE);
                                    rl_home_top_moodlist.setVisibility(View.GONE);
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                iv_add.setVisibility(View.GONE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                            Log.e("1904", "selectGapDay: " + DateUtils.daysSinceToday(selectDate));
                            if (DateUtils.daysSinceToday(selectDate) == 0) {

                                HomeActivity.this.updateDayView();

                            } else {
                                iv_about.setVisibility(View.GONE);
                                tv_log_today.setVisibility(View.VISIBLE);
                            }
                            // A negative day count shows the today button and the no-record text,
                            // and then also runs the tv_log_today lines below. A count of 0
                            // returns after updateDayView has run.
                            if (DateUtils.daysSinceToday(selectDate) < 0) {
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.GONE);
                                btn_period_today.setVisibility(View.VISIBLE);
                                tv_no_record.setVisibility(View.VISIBLE);
                            } else if (DateUtils.daysSinceToday(selectDate) <= 0) {
                                return;
                            }
                            tv_log_today.setVisibility(View.VISIBLE);
                            iv_about.setVisibility(View.GONE);
                            return;
                        }
                    } else {

                        if ("0".equals(calendarDay.c())) { //经期
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                            int temp = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
                            HomeActivity.this.applyDayState(temp, temp, 0);
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                        } else if ("1".equals(calendarDay.c())) { //排卵期
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);

                            // Predicted cycles measure the gap with periodLength, since
                            // nowPeriodLength applies only to the current cycle.
                            if (cycleLength - periodLength > 19) {
                                if (!isDayInRange(cycleLength, periodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                        - (cycleLength - periodLength - 19))) {
                                    HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                            - (cycleLength - periodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                } else {
                                    //排卵日
                                    HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                            - (cycleLength - periodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                }
                            } else if (cycleLength - nowPeriodLength > 9 && cycleLength - nowPeriodLength <= 19) {
                                if (isDayInRange(cycleLength, periodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength))) {
                                    //排卵日
                                    HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength, (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    HomeActivity.this.applyDayState((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength
                                            , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            }
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                        } else { //默认
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                            if (cycleLength - periodLength > 19) {
                                if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    if (((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength
                                            <= (cycleLength - periodLength - 19)) {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength,
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                                2);
                                        btn_period_remove.setVisibility(View.VISIBLE);
                                        btn_period_get.setVisibility(View.GONE);
                                    } else {
                                        HomeActivity.this.applyDayState(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength
                                                        - (cycleLength - periodLength - 19) - 10,
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % (cycleLength),
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //当前周期最后一天
                                    HomeActivity.this.applyDayState((cycleLength - periodLength
                                                    - (cycleLength - periodLength - 19) - 10),
                                            cycleLength,
                                            2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // In the 10-to-19 gap case, dayValue is cycleDay - cycleLength + 9
                                // and dayIndex is cycleLength for every day. A smaller gap gives
                                // cycleDay - periodLength with index cycleDay, and on the last day
                                // cycleLength - periodLength with index cycleLength.
                                int dayValue;
                                int dayIndex;
                                if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                                    int cycleDay;
                                    if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength == 0) {
                                        //当前周期最后一天
                                        cycleDay = cycleLength;
                                    } else {
                                        cycleDay = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
                                    }
                                    dayValue = cycleDay - periodLength - (cycleLength - periodLength - 9);
                                    dayIndex = cycleLength;
                                } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    dayValue = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength;
                                    dayIndex = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
                                } else {
                                    dayValue = cycleLength - periodLength;
                                    dayIndex = cycleLength;
                                }
                                HomeActivity.this.applyDayState(dayValue, dayIndex, 2);
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                            }
                        }
                        btn_period_today.setVisibility(View.GONE);
                        tv_no_record.setVisibility(View.GONE);
                        if (DateUtils.daysSinceToday(selectDate) >= 0) {
                            List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                            if (tempBeans != null && tempBeans.size() != 0) {
                                Log.e("1904", "size: " + tempBeans.size());
                                iv_add.setVisibility(View.GONE);
                                HomeActivity.this.applySymptoms(tempBeans.get(0));
                                rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                manager.setOrientation(RecyclerView.HORIZONTAL);
                                moodlist_recyclerview.setLayoutManager(manager);
                                adapter = new MoodAdapter(HomeActivity.this, allSymptoms, new ActionCallback() {
                                    @Override
                                    public void onComplete() {
                                        if (anyLayer != null && anyLayer.isShow()) {
                                            return;
                                        } else {
                                            showAddSymptomsDialog();
                                        }

                                    }
                                });
                                //设置适配器
                                moodlist_recyclerview.setAdapter(adapter);

                                if (moodList.size() != 0) {

                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                    LinearLayoutManager manager1 = new LinearLayoutManager(HomeActivity.this);
                                    manager1.setOrientation(RecyclerView.HORIZONTAL);
                                    moodlist_second_recyclerview.setLayoutManager(manager1);
                                    adapterSymptoms = new MoodAdapter(HomeActivity.this, moodList, new ActionCallback() {
                                        @Override
                                        public void onComplete() {
                                            if (anyLayer != null && anyLayer.isShow()) {
                                                return;
                                            } else {
                                                showAddSymptomsDialog();
                                            }

                                        }
                                    });
                                    //设置适配器
                                    moodlist_second_recyclerview.setAdapter(adapterSymptoms);
                                } else {
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                iv_add.setVisibility(View.VISIBLE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            iv_add.setVisibility(View.GONE);
                            rl_home_top_moodlist.setVisibility(View.GONE);
                            moodlist_second_recyclerview.setVisibility(View.GONE);
                        }
                        Log.e("1904", "selectGapDay: " + DateUtils.daysSinceToday(selectDate));
                        if (DateUtils.daysSinceToday(selectDate) == 0) {
                            HomeActivity.this.updateDayView();

                        }
                        if (DateUtils.daysSinceToday(selectDate) >= 0) {
                            iv_about.setVisibility(View.GONE);
                            tv_log_today.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    //选择的日期早于今天
                    iv_about.setVisibility(View.GONE);
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.GONE);
                    btn_period_today.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.VISIBLE);
                    tv_log_today.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCalendarOutOfRange(f.j.a.b calendarDay) {

            }
        });
        // This sets the initial list state for selectedDate, which must already hold a date when
        // setupCalendar runs. The select listeners repeat this block on each selection.
        List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
        if (tempBeans != null && tempBeans.size() != 0) {
            Log.e("1904", "size: " + tempBeans.size());
            iv_add.setVisibility(View.GONE);
            HomeActivity.this.buildIcons(tempBeans.get(0));
            rl_home_top_moodlist.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            moodlist_recyclerview.setLayoutManager(manager);
            adapter = new MoodAdapter(HomeActivity.this, allSymptoms, new ActionCallback() {
                @Override
                public void onComplete() {
                    if (anyLayer != null && anyLayer.isShow()) {
                        return;
                    } else {
                        showAddSymptomsDialog();
                    }
                }
            });
            //设置适配器
            moodlist_recyclerview.setAdapter(adapter);

            if (moodList.size() != 0) {

                moodlist_second_recyclerview.setVisibility(View.GONE);
                LinearLayoutManager manager1 = new LinearLayoutManager(HomeActivity.this);
                manager1.setOrientation(RecyclerView.HORIZONTAL);
                moodlist_second_recyclerview.setLayoutManager(manager1);
                adapterSymptoms = new MoodAdapter(HomeActivity.this, moodList, new ActionCallback() {
                    @Override
                    public void onComplete() {
                        if (anyLayer != null && anyLayer.isShow()) {
                            return;
                        } else {
                            showAddSymptomsDialog();
                        }
                    }
                });
                //设置适配器
                moodlist_second_recyclerview.setAdapter(adapterSymptoms);
            } else {
                moodlist_second_recyclerview.setVisibility(View.GONE);
            }
        } else {
            iv_add.setVisibility(View.VISIBLE);
            rl_home_top_moodlist.setVisibility(View.GONE);
            moodlist_second_recyclerview.setVisibility(View.GONE);
        }
        // Both shared lists are cleared first, so each call rebuilds them instead of appending.
        AppConstant.dates.clear();
        AppConstant.datesOfOvulation.clear();
        Log.e("1903", "dateSize: " + AppConstant.dates.size());
        //经期日期
        for (int i = 0; i < Math.abs(DateUtils.daysSinceToday(DateUtils.addDays(dateFormat.format(new Date()), 124))) / cycleLength; i++) {
            String start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i);
            String end = DateUtils.addDays(start, (i == 0 ? AppSettings
                    .getInt("nowPeriodLength", 0) : AppSettings
                    .getInt("periodLength", 0)) - 1);
            AppConstant.dates.addAll(DateUtils.getDatesBetween(start, end));
        }

        //编辑排卵日
        for (int i = 0; i < Math.abs(DateUtils.daysSinceToday(DateUtils.addDays(dateFormat.format(new Date()), 124))) / cycleLength; i++) {
            String start, end;
            if (i == 0) {
                if ((cycleLength - nowPeriodLength) > 9 && cycleLength - nowPeriodLength <= 19) {

                    // When the gap is 10 to 19 days, the window starts right after the period
                    // (offset nowPeriodLength) and lasts cycleLength - nowPeriodLength - 9 days.
                    // For example, cycleLength 22 with nowPeriodLength 5 gives a window from cycle
                    // day 6 to day 13, which is 8 days. A gap of 9 or less adds no ovulation
                    // dates.
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + (nowPeriodLength));
                    end = DateUtils.addDays(start, cycleLength - nowPeriodLength - 9 - 1);
                    AppConstant.datesOfOvulation.addAll(DateUtils.getDatesBetween(start, end));
                } else if ((cycleLength - nowPeriodLength) > 19) {
                    // The offset (cycleLength - periodLength - 19) + periodLength reduces to
                    // cycleLength - 19, so the window start does not depend on the period length.
                    // With cycleLength 28 the window starts 9 days after the cycle start, on cycle
                    // day 10. end = start + 9 then covers cycle days 10 to 19, the same window the
                    // select handler measures with its "- 19" term.
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + ((cycleLength - periodLength - 19) + periodLength));
                    end = DateUtils.addDays(start, 9);
                    AppConstant.datesOfOvulation.addAll(DateUtils.getDatesBetween(start, end));
                }
            } else {
                if ((cycleLength - periodLength) > 9 && cycleLength - periodLength <= 19) {
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + (periodLength));
                    end = DateUtils.addDays(start, cycleLength - periodLength - 9 - 1);
                    AppConstant.datesOfOvulation.addAll(DateUtils.getDatesBetween(start, end));
                } else if ((cycleLength - periodLength) > 19) {
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + ((cycleLength - periodLength - 19) + periodLength));
                    end = DateUtils.addDays(start, 9);
                    AppConstant.datesOfOvulation.addAll(DateUtils.getDatesBetween(start, end));
                }
            }
        }

        // periodDates and dateList must be non-null and are rebuilt from scratch on each call.
        periodDates.clear();
        dateList.clear();
        Log.e("1904", "hiListSize: " + hiList.size());
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                // Each HistogramBean covers getPeriod() days starting at getMonth(); period 5
                // gives the start date and the four days after it.
                periodDates.addAll(DateUtils.getDatesBetween(hiList.get(i).getMonth(), DateUtils.addDays(hiList.get(i).getMonth(), hiList.get(i).getPeriod() - 1)));
                // Ovulation days for a past cycle are added only when getOvulationFirstDay() is
                // non-empty: 10 days for cycleNum 4, getCycle() - getPeriod() - 9 days for
                // cycleNum 3, and none for other values.
                if (hiList.get(i).getOvulationFirstDay() != null && !"".equals(hiList.get(i).getOvulationFirstDay())) {
                    if (hiList.get(i).getCycleNum() == 4) {
                        dateList.addAll(DateUtils.getDatesBetween(hiList.get(i).getOvulationFirstDay()
                                , DateUtils.addDays(hiList.get(i).getOvulationFirstDay(), 9)));
                    } else if (hiList.get(i).getCycleNum() == 3) {
                        dateList.addAll(DateUtils.getDatesBetween(hiList.get(i).getOvulationFirstDay()
                                , DateUtils.addDays(hiList.get(i).getOvulationFirstDay(), hiList.get(i).getCycle() - hiList.get(i).getPeriod() - 9 - 1)));
                    }
                }
            }
        }

        // Each entry is keyed by buildRecord(...).toString(), and a later put with an equal key
        // replaces the earlier one. So the insertion order decides which marker wins: recorded
        // period, then recorded ovulation, then predicted period, then predicted ovulation.
        Map<String, f.j.a.b> map = new HashMap<>();

        if (periodDates.size() != 0) {
            for (int i = 0; i < periodDates.size(); i++) {

                // Each date string must be "year-month-day" with numeric parts, or parseInt
                // throws.
                String[] startDates = periodDates.get(i).split("-");
                int currentStartYear = Integer.parseInt(startDates[0]);
                int currentStartMonth = Integer.parseInt(startDates[1]);
                int currentStartDay = Integer.parseInt(startDates[2]);

                map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false).toString(),
                        buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false));
            }
        }
        if (dateList.size() != 0) {
            for (int i = 0; i < dateList.size(); i++) {

                String[] startDates = dateList.get(i).split("-");
                int currentStartYear = Integer.parseInt(startDates[0]);
                int currentStartMonth = Integer.parseInt(startDates[1]);
                int currentStartDay = Integer.parseInt(startDates[2]);

                map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false).toString(),
                        buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false));
            }
        }

        if (AppConstant.dates.size() != 0) {
            for (int i = 0; i < AppConstant.dates.size(); i++) {

                String[] startDates = AppConstant.dates.get(i).split("-");
                int currentStartYear = Integer.parseInt(startDates[0]);
                int currentStartMonth = Integer.parseInt(startDates[1]);
                int currentStartDay = Integer.parseInt(startDates[2]);
                // Both branches put the same entry, so dates in the current month and in other
                // months are marked alike.
                if (calendar.get(Calendar.MONTH) + 1 == currentStartMonth) {
                    map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false).toString(),
                            buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false));
                } else {
                    map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false).toString(),
                            buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false));

                }
            }
        }
        Log.e("1902", "datesOfOvulation: " + AppConstant.datesOfOvulation.size() + " ,dates: " + AppConstant.dates.size());
        if (AppConstant.datesOfOvulation.size() != 0) {
            for (int i = 0; i < AppConstant.datesOfOvulation.size(); i++) {
                String[] values = AppConstant.datesOfOvulation.get(i).split("-");
                int currentStartYear = Integer.parseInt(values[0]);
                int currentStartMonth = Integer.parseInt(values[1]);
                int currentStartDay = Integer.parseInt(values[2]);
                map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false).toString(),
                        buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false));
            }
        }
        // Both calendars receive the same map, so their markers always match.
        mCalendarView.setSchemeDate(map);
        calendarView.setSchemeDate(map);
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
        Log.e("1904", "AppConstant.symptomBeans: " + AppConstant.symptomBeans.size());
        //删除经期外没有任何记录的数据
        List<SymptomBean> symptomBeans = AppConstant.symptomBeans;
        if (symptomBeans != null && symptomBeans.size() > 0) {
            // The loop walks the list loaded before any deletion, and deleteAll does not change
            // that list. It is reloaded after the loop.
            for (int i = 0; i < AppConstant.symptomBeans.size(); i++) {
                SymptomBean symptomBean = AppConstant.symptomBeans.get(i);
                boolean canDelete;
                if (DateUtils.daysBetween(lastDate, symptomBean.getDate()) >= 0) {
                    if (DateUtils.daysBetween(lastDate, symptomBean.getDate()) >= nowPeriodLength) {
                        canDelete = false;
                    } else {
                        canDelete = true;
                    }
                } else {
                    //在历史月份中
                    String lastMonthLabel = findClosestMonth(symptomBean.getDate());
                    List<HistogramBean> histogramBeans = DataSupport.where("month=?", lastMonthLabel).find(HistogramBean.class);
                    // A date with no matching HistogramBean counts as outside the period, so an
                    // empty record there is deleted.
                    if (histogramBeans.size() == 0) {
                        canDelete = false;
                    } else {
                        HistogramBean histogramBean = histogramBeans.get(0);
                        if (DateUtils.daysBetween(findClosestMonth(symptomBean.getDate()), symptomBean.getDate()) >= histogramBean.getPeriod()) {
                            canDelete = false;
                        } else {
                            canDelete = true;
                        }
                    }
                }
                // The four string fields must be non-null, because equals is called on them. The
                // symptom and medicine lists may be null or empty. deleteAll matches by date, so
                // it removes every row stored for that date.
                if (!canDelete && symptomBean.getLeucorrhea().equals("") && symptomBean.getMood().equals("") && symptomBean.getSex().equals("") && symptomBean.getNotes().equals("") && (symptomBean.getSymptoms() == null || symptomBean.getSymptoms().size() == 0) && (symptomBean.getMedicines() == null || symptomBean.getMedicines().size() == 0)) {
                    DataSupport.deleteAll(SymptomBean.class, "date=?", symptomBean.getDate());
                }
            }
        }
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
        Log.e("1904", "AppConstant.symptomBeans: " + AppConstant.symptomBeans.size());

    }

}
