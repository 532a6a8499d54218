package com.melnelin.qcf.mjhz.activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.model.RecordInfo;
import app.period.tracker.core.calendar.CalendarMarker;
import app.period.tracker.core.dialog.LoadingDialog;
import app.period.tracker.core.entity.DayInfo;
import app.privacy.DateUtils;
import app.privacy.StoragePaths;
import app.shared.prefs.AppSettings;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Home screen. On start it moves the saved period start forward to the current cycle and fills the
 * option label map. It then wires the sliding calendar panel and sets up VIP and pay controls.
 */
public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a {

    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.rl_home_add)
    public RelativeLayout rl_home_add;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout mLayout;
    @BindView(R.id.csl_home_center)
    public ConstraintLayout csl_home_center;
    @BindView(R.id.ll_calendar_week)
    public LinearLayout ll_calendar_week;
    @BindView(R.id.ll_calendar_month)
    public LinearLayout ll_calendar_month;

    public CalendarMarker adapter;
    @BindView(R.id.iv_close_vip)
    public ImageView iv_close_vip;

    public String lastDate;
    public int cycleLength, periodLength;
    @BindView(R.id.iv_free_ad)
    public ImageView iv_free_ad;

    @BindView(R.id.iv_open_pro)
    public ImageView iv_open_pro;
    public String noteText;
    public String[] calendarPermissions;

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取屏幕信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.e("1906", "height: " + dm.heightPixels + " , width: " + dm.widthPixels);
        String savedLastDate = AppSettings.getString("lastDate", null);

        // Both lengths default to 0 when never saved.
        int savedCycleLength = AppSettings.getInt("cycleLength", 0);
        int savedPeriodLength = AppSettings.getInt("periodLength", 0);
        // First launch only moves lastDate forward. Past cycles are written as HistogramBean
        // records only on later launches.
        if (!AppSettings.getBoolean("isNotFirstInto", false)) {// app第一次启动
            // 判断是否过了两个周期
            if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0) * 2) {
                // Moves lastDate forward by whole cycles only, so the remainder stays inside the
                // current cycle. With 70 days elapsed and a cycle of 28: 70 / 28 = 2, so the date
                // moves 56 days and is 14 days into the current cycle.
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, (DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0)) * AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
            } else if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0)) {
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
            }
            // nowPeriodLength is seeded from the saved period length only on first launch.
            AppSettings.putInt("nowPeriodLength", savedPeriodLength);
            // From now on, launches take the branch that also saves history.
            AppSettings.putBoolean("isNotFirstInto", true);
        }else {
            // 判断是否过了两个周期
            if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0) * 2) {
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, (DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0)) * AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
                Log.e("2006", "forGap: " + DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0));
                // One record per completed cycle, starting with i = 0 at savedLastDate itself.
                // savedLastDate is a local copy, so the putString above does not change the bound.
                // With 70 days elapsed and a cycle of 28, 70 / 28 = 2, giving records at
                // savedLastDate and savedLastDate + 28.
                for (int i = 0; i < DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0); i++) {
                    String realLastDate = DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0) * i);
                    Log.e("2006", "realLastDate: " + realLastDate);
                    HistogramBean histogramBean = new HistogramBean();
                    histogramBean.setMonth(realLastDate);
                    histogramBean.setCycle(savedCycleLength);
                    histogramBean.setPeriod(savedPeriodLength);
                    // Days between the end of the period and the next cycle start decide the
                    // stored cycleNum. A gap above 19 gives 4, a gap of 10 to 19 gives 3, and 9 or
                    // less gives 2 with no ovulation day set.
                    int gap = savedCycleLength - savedPeriodLength;
                    if (gap > 19) {
                        histogramBean.setCycleNum(4);
                        // Offset is gap - 19 + period, which equals cycle - 19. For cycle 30 and
                        // period 5: gap 25, offset 25 - 19 + 5 = 11.
                        histogramBean.setOvulationFirstDay(DateUtils.addDays(realLastDate, gap - 19 + savedPeriodLength));
                    } else if (gap > 9) {
                        histogramBean.setCycleNum(3);
                        // For a gap of 10 to 19, ovulation starts on the first day after the
                        // period.
                        histogramBean.setOvulationFirstDay(DateUtils.addDays(realLastDate, savedPeriodLength));
                    } else {
                        histogramBean.setCycleNum(2);
                    }
                    histogramBean.save();
                }
            } else if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0)) {
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
                // The old start, savedLastDate, is stored as the record month, not the advanced
                // date just written.
                HistogramBean histogramBean = new HistogramBean();
                histogramBean.setMonth(savedLastDate);
                histogramBean.setCycle(savedCycleLength);
                histogramBean.setPeriod(savedPeriodLength);
                int gap = savedCycleLength - savedPeriodLength;
                if (gap > 19) {
                    histogramBean.setCycleNum(4);
                    histogramBean.setOvulationFirstDay(DateUtils.addDays(savedLastDate, gap - 19 + savedPeriodLength));
                } else if (gap > 9) {
                    histogramBean.setCycleNum(3);
                    histogramBean.setOvulationFirstDay(DateUtils.addDays(savedLastDate, savedPeriodLength));
                } else {
                    histogramBean.setCycleNum(2);
                }
                histogramBean.save();
            }
        }

        particleSmasher = new ParticleSmasher(this);
        // The map is cleared before filling, so entries from an earlier launch of this screen do
        // not remain.
        StoragePaths.valueMap.clear();
        boolean lacksPermissions = false;
        // Stops at the first denied permission. The result is only logged.
        for (final String permission : calendarPermissions) {
            boolean lacksPermission = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
            if (lacksPermission) {
                lacksPermissions = true;
                break;
            }
        }
        Log.e("1907", "lacksPermissions: " + lacksPermissions);

        // Maps stored English option labels to Chinese display text. Lookups must match keys
        // exactly, including the repeated inner spaces.
        StoragePaths.valueMap.put("No sex", "没有");
        StoragePaths.valueMap.put("Protected", "保护性行为");
        StoragePaths.valueMap.put("Unprotected", "无保护性行为");
        StoragePaths.valueMap.put("Masturbation", "自慰");
        StoragePaths.valueMap.put("I'm   OK", "正常");
        StoragePaths.valueMap.put("Happy", "开心");
        StoragePaths.valueMap.put("Angry", "生气");
        StoragePaths.valueMap.put("Sad", "伤心");
        StoragePaths.valueMap.put("Worried", "苦恼");
        StoragePaths.valueMap.put("Light", "少量");
        StoragePaths.valueMap.put("Medium", "适中");
        StoragePaths.valueMap.put("Heavy", "较多");
        StoragePaths.valueMap.put("Fine", "正常");
        StoragePaths.valueMap.put("Cramps", "绞痛");
        StoragePaths.valueMap.put("Tender   Breasts", "乳房压痛");
        StoragePaths.valueMap.put("Headache", "头痛");
        StoragePaths.valueMap.put("Acne", "粉刺");
        StoragePaths.valueMap.put("Fatigue", "疲倦");
        StoragePaths.valueMap.put("Diarrhea", "腹泻");
        StoragePaths.valueMap.put("BackAche", "背痛");
        StoragePaths.valueMap.put("Constipation", "便秘");
        StoragePaths.valueMap.put("Insomnia", "失眠");
        StoragePaths.valueMap.put("Bloating", "腹胀");
        StoragePaths.valueMap.put("Nausea", "恶心");
        StoragePaths.valueMap.put("Folic   acid", "叶酸");
        StoragePaths.valueMap.put("Multidimensional", "多维片");
        StoragePaths.valueMap.put("Dry", "干燥");
        StoragePaths.valueMap.put("Sticky", "黏稠");
        StoragePaths.valueMap.put("Emulsion", "乳液状");
        StoragePaths.valueMap.put("Water", "水状");
        StoragePaths.valueMap.put("Albumen", "蛋清状");
        StoragePaths.valueMap.put("Once", "一次");
        StoragePaths.valueMap.put("Twice", "两次");
        StoragePaths.valueMap.put("Thrice", "三次");
        StoragePaths.valueMap.put("Quartic", "四次");
        StoragePaths.valueMap.put("Quintic", "五次");

        // 禁止手势滑动退出页面
        getSwipeBackLayout().setEnableGesture(false);
        // The panel offset runs from 0 (collapsed) to 1 (fully open).
        mLayout.a(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("1904", "onPanelSlide, offset " + slideOffset);
                // Only an offset of exactly 0 shows the week row. Any partial slide switches to
                // the month row.
                if (slideOffset == 0) {
                    ll_calendar_week.setVisibility(View.VISIBLE);
                    ll_calendar_month.setVisibility(View.GONE);
                } else {
                    ll_calendar_week.setVisibility(View.GONE);
                    ll_calendar_month.setVisibility(View.VISIBLE);
                }
                // At full expansion the center block and add button are removed, not just faded.
                if (slideOffset == 1) {
                    csl_home_center.setVisibility(View.GONE);
                    rl_home_add.setVisibility(View.GONE);
                    if (!AppSettings.getBoolean("isPro", false)) {
                        if (DateUtils.isPayEnabled()) {
                            if (!DateUtils.isAdHidden()) {
                                // The free-ad icon is only ever made visible here, for non-pro
                                // users with pay enabled and ads not hidden.
                                iv_free_ad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    csl_home_center.setVisibility(View.VISIBLE);
                    if (!AppSettings.getBoolean("isPro", false)) {
                        if (DateUtils.isPayEnabled()) {
                            if (!DateUtils.isAdHidden()) {
                                iv_free_ad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    rl_home_add.setVisibility(View.VISIBLE);
                }
                // Fades inversely to the slide: an offset of 0.25 gives alpha 0.75.
                csl_home_center.setAlpha(1.0f - slideOffset);
                rl_home_add.setAlpha(1.0f - slideOffset);

                if (!AppSettings.getBoolean("isPro", false)) {
                    if (DateUtils.isPayEnabled()) {
                        DateUtils.isAdHidden();
                    }
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.e("1904", "onPanelStateChanged " + newState.toString());
                // This is true only for COLLAPSED. firstSlide is set once and never cleared here.
                if (!newState.toString().equals("EXPANDED") && newState.toString().equals("COLLAPSED")) {
                    Log.e("1904", "firstSlide: " + AppSettings.getBoolean("firstSlide", false));
                    if (!AppSettings.getBoolean("firstSlide", false)) {
                        AppSettings.putBoolean("firstSlide", true);
                    }
                }
            }
        });

        calendarView.b();
        calendarView.setCalendarItemHeight((int) getResources().getDimension(R.dimen.home_log_item_height));

        refreshPeriodState();

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence + 1. Parts are not zero-padded and are split back on
        // "-" below.
        selectedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String titleDate1 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        setupCalendar();
        loadCycleData();
        // Both calendars open on today.
        calendarView.a(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

        tv_home_day.setText(DateUtils.toDottedDate(selectedDate));
        // 日历的初始时间
        List<HistogramBean> historyRecords1 = DataSupport.findAll(HistogramBean.class);
        // The calendar range starts on day 1 of the month of the first stored history record and
        // runs to the end of 2099.
        if (historyRecords1.size() != 0) {
            HistogramBean histogramBean = historyRecords1.get(0);
            String month = histogramBean.getMonth();
            String[] split = month.split("-");
            mCalendarView.a(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
            calendarView.a(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
        } else {
            // With no history, the field lastDate sets the range start. If that is empty too, the
            // range is left unchanged.
            if (!TextUtils.isEmpty(lastDate)) {
                String[] split = lastDate.split("-");
                calendarView.a(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
                mCalendarView.a(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
            }
        }

        // VIP处理按钮
        if (!AppSettings.getBoolean("isPro", false)) {
            if (DateUtils.isPayEnabled()) {
                boolean isArchived;
                // The close icon stays visible unless proTip holds today's formatted date. Once
                // that date is stored, it stays hidden for the rest of the day.
                isArchived = TextUtils.isEmpty(AppSettings.getString("proTip", "")) || !AppSettings.getString("proTip", "").equals(DateUtils.formatDate(System.currentTimeMillis()));
                if (isArchived) {
                    iv_close_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_close_vip.setVisibility(View.GONE);
                }
            } else {
                iv_open_pro.setVisibility(View.GONE);
                iv_close_vip.setVisibility(View.GONE);
            }
        } else {
            iv_open_pro.setVisibility(View.GONE);
            iv_close_vip.setVisibility(View.GONE);
        }

        // On a successful order check the pro dialog is shown. The price falls back to "39" when
        // no "money" parameter is configured.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_APP_ID", "YOUR_APP_SECRET", "pregnancy_tracker_vip", "备孕小助手VIP", BFYConfig.getOtherParamsForKey("money", "39"), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                HomeActivity.showProDialog(HomeActivity.this);
            }
        });

        loadingDialog = new LoadingDialog(this, R.style.loading_progress);// 自定义背景和样式
        loadingDialog.messageView.setText("loading...");// 设置内容

        // Non-pro users with pay enabled are asked to unlock today unless it is already in
        // lockDay.
        if (!AppSettings.getBoolean("isPro", false)) {
            if (DateUtils.isPayEnabled()) {
                // lockDay is tested with contains, so the day key counts as unlocked if it appears
                // anywhere in the stored string.
                if (!AppSettings.getString("lockDay", "").contains(DateUtils.toDayKey(selectedDate))) {
                    showUnlockDialog(selectedDate);
                }
            }
        }
    }

    /**
     * Copies each argument into the matching field of a new RecordInfo.
     */
    public final RecordInfo buildRecord(int variety_of_records, int srt_data, int end_data, int date_input, String daily_record_words, boolean is_there_sync) {
        RecordInfo record = new RecordInfo();
        record.varietyOfRecords = variety_of_records;
        record.srtData = srt_data;
        record.endData = end_data;
        record.dateInput = date_input;
        record.dailyRecordWords = daily_record_words;
        record.isThereSync = is_there_sync;
        return record;
    }

    // 根据周期长度与经期长度之差及周期序号设置当日数值，差值不在1到10之间时不做处理
    public final void calculateDayOffset(String lastDate, DayInfo record, int cycleLength, int periodLength, int cycleNum) {
        // The value is cycleLength - periodLength - 9. Cases 1 to 10 cover a gap of 10 to 19. For
        // cycle 20 and period 5: 20 - 5 - 9 = 6, so case 6 applies.
        switch (cycleLength - periodLength - 9) {
            case 1:
                record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                break;
            case 2:
                if (cycleNum == 1) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                }
                break;
            case 3:
                if (cycleNum == 1) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                }
                break;
            case 4:
                if (cycleNum == 1) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                }
                break;
            case 5:
                if (cycleNum == 1) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
            // From case 6 upward the 85 entry moves one cycleNum later per case: cycleNum 2 in
            // case 6 up to 6 in case 10. The values then step down through 75, 60 and 45 to 30.
            case 6:
                if (cycleNum == 1) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 5) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
            // In cases 7 to 10, a cycleNum of 1 is not listed and lands in the final else, which
            // gives 30.
            case 7:
                if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 5) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 6) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
            case 8:
                if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 52);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 5) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 6) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 7) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
            case 9:
                if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 5) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 6) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 7) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 8) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
            case 10:
                if (cycleNum == 2) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 41);
                } else if (cycleNum == 3) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 52);
                } else if (cycleNum == 4) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 63);
                } else if (cycleNum == 5) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 6) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 85);
                } else if (cycleNum == 7) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 75);
                } else if (cycleNum == 8) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 60);
                } else if (cycleNum == 9) {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 45);
                } else {
                    record.padding = DateUtils.adjustDayOffset(lastDate, 30);
                }
                break;
        }
    }

    public ParticleSmasher particleSmasher;
    public long launchTime;
    public LoadingDialog loadingDialog;
    public List<String> dateList, periodDates;
    @BindView(R.id.tv_home_day)
    public TextView tv_home_day;
    public String selectedDate;

}
