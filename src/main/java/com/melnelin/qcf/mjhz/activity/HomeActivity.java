/*
 * Runs the home screen of a cycle tracker: it turns the stored start of the last period
 * (lastDate), the cycle and period lengths, and LitePal history rows (HistogramBean) into one
 * RecordInfo per day, calendar schemes, top texts and a locked or unlocked number for the selected
 * day. initView first moves lastDate forward to the current cycle. Then refreshPeriodState,
 * setupCalendar and loadCycleData fill shared state that the two calendar listeners read.
 * timestamps and dayBeans must stay aligned by index, and dayBeans must be cleared before every
 * rebuild. The period buttons rewrite settings or history rows and then rebuild. A day stays
 * locked until pro is bought or a reward video adds it to the lockDay string, and a chain of task
 * dialogs plays further videos.
 */
package com.melnelin.qcf.mjhz.activity;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;
import com.melnelin.qcf.mjhz.widget.LightningView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.activity.AdCountDownTimer;
import app.activity.ProOfferTask;
import app.activity.RewardCallback;
import app.animation.TipsAnimatorListener;
import app.callback.ActionCallback;
import app.callback.RewardShowListener;
import app.listener.ProDialogBinder;
import app.listener.ProDialogDismissListener;
import app.listener.ProDialogDelayedTask;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.dialog.LoadingDialog;
import app.period.core.common.dialog.AddRecordDialog;
import app.period.core.common.dialog.TipDialog;
import app.period.core.common.listener.ProVipListener;
import app.period.tracker.core.adapter.MoodAdapter;
import app.tracker.core.base.adapter.SymptomAdapter;
import app.privacy.DateUtils;
import app.privacy.LayerBindCallback;
import app.privacy.PrivacyCallback;
import app.privacy.StoragePaths;
import app.settings.AppSettings;
import app.util.NetworkUtils;
import common.helpers.shared.lists.ItemListHelper;
import f.o.a.f_2;
import f.o.a.g.d_2;
import f.o.a.g.e_2;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements the three calendar callback interfaces, but only the year-change and intercept
 * callbacks are registered, both on mCalendarView. The select handling that does the work is done
 * by anonymous listeners set up in setupCalendar, so the class-level onCalendarSelect is never the
 * one the calendars call.
 */
public class HomeActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.tv_home_day)
    public TextView tv_home_day;

    @BindView(R.id.csl_home_center)
    public ConstraintLayout csl_home_center;


    @BindView(R.id.ll_calendar_month)
    public LinearLayout ll_calendar_month;
    @BindView(R.id.ll_calendar_week)
    public LinearLayout ll_calendar_week;
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.csl_home_unlock)
    public ConstraintLayout csl_home_unlock;
    @BindView(R.id.csl_home_lock)
    public ConstraintLayout csl_home_lock;
    @BindView(R.id.tv_home_lock)
    public TextView tv_home_lock;
    @BindView(R.id.iv_home_lock)
    public ImageView iv_home_lock;
    @BindView(R.id.tv_pregnancy)
    public TextView tv_pregnancy;

    @BindView(R.id.tv_log_today)
    public TextView tv_log_today;
    /**
     * mCalendarView is the calendar whose month changes repaint the schemes through
     * refreshCalendarScheme. Its selection listener drives the top texts, the period buttons and
     * the record icons, and then scrolls calendarView to the same day.
     */
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    /**
     * calendarView has a week-change listener that extends dayBeans as weeks scroll. Its own
     * selection listener sets the theme images and calls showDayState, which decides the lock
     * state and the number shown.
     */
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.btn_period_get)
    public Button btn_period_get;

    @BindView(R.id.moodlist_recyclerview)
    public RecyclerView moodlist_recyclerview;
    @BindView(R.id.moodlist_second_recyclerview)
    public RecyclerView moodlist_second_recyclerview;
    /**
     * The panel's slide offset switches between ll_calendar_week, at offset 0, and
     * ll_calendar_month at any other offset, and fades the centre block and the add button as the
     * panel opens.
     */
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout mLayout;
    @BindView(R.id.btn_period_remove)
    public Button btn_period_remove;

    @BindView(R.id.iv_open_pro)
    public ImageView iv_open_pro;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.btn_period_today)
    public Button btn_period_today;
    @BindView(R.id.iv_edit_period)
    public ImageView iv_edit_period;
    @BindView(R.id.iv_edit_period_unlock)
    public ImageView iv_edit_period_unlock;
    @BindView(R.id.rl_home_top_moodlist)
    public RelativeLayout rl_home_top_moodlist;
    @BindView(R.id.tv_top_content)
    public TextView tv_top_content;
    @BindView(R.id.tv_top_day)
    public TextView tv_top_day;
    @BindView(R.id.tv_main_tip)
    public TextView tv_main_tip;
    @BindView(R.id.dragView)
    public RelativeLayout dragView;
    @BindView(R.id.iv_home_slide)
    public ImageView iv_home_slide;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.tv_no_record)
    public TextView tv_no_record;
    @BindView(R.id.rl_home_add)
    public RelativeLayout rl_home_add;
    @BindView(R.id.rl_home_bg)
    public ImageView rl_home_bg;
    @BindView(R.id.iv_close_vip)
    public ImageView iv_close_vip;
    @BindView(R.id.iv_free_ad)
    public ImageView iv_free_ad;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;

    @BindView(R.id.iv_about)
    public ImageView iv_about;

    @BindView(R.id.iv_logs_bottom_logo)
    public ImageView iv_logs_bottom_logo;

    /**
     * Started and stopped around the 3-second tips overlay in showTipsAnimation.
     */
    @BindView(R.id.lv_light)
    public LightningView lv_light;

    /**
     * Hidden in onResume once the PrivacyPolicy value stored in settings equals the one in the
     * remote config.
     */
    @BindView(R.id.red_point)
    public TextView red_point;

    /**
     * Created in initView. Its c method is called on ll_tips when a tips overlay closes.
     */
    public ParticleSmasher particleSmasher;
    /**
     * Created in initView after setupCalendar and loadCycleData have run. loadCycleData,
     * dismissLoadingDialog and showRewardVideo check it for null, but showLoadingDialog does not,
     * so showLoadingDialog must not be reached before initView has built the dialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * Handshake between the two calendars. mCalendarView's listener sets it before scrolling
     * calendarView, and calendarView's select listener clears it instead of scrolling
     * mCalendarView back. One selection therefore makes one round trip rather than an endless
     * exchange of scrolls.
     */
    public boolean isSliding;
    /**
     * Holds the last task or reward dialog built by showGetTimesDialog, showTaskTwoDialog,
     * showTaskThreeDialog, showFirstLastTaskDialog or showLastTaskDialog. showProDialog dismisses
     * it if it is still showing, so buying pro closes an open task dialog.
     */
    public AnyLayer dialogLayer;
    /**
     * The add-symptoms dialog. The icon rows, rl_home_top_moodlist and the double tap all test
     * anyLayer.isShow() before calling showAddSymptomsDialog, so only one copy opens. A 103 result
     * dismisses it when the date has no record left.
     */
    public AnyLayer anyLayer;
    public AnyLayer tipsLayer;
    /**
     * currentMonth is the month of the first HistogramBean row, or lastDate when no rows exist. It
     * is the first day of the loaded range, and both select listeners ignore dates before it.
     * lastDate is the start of the current period, read from settings; the empty initial value is
     * replaced on every reload.
     */
    public String currentMonth, lastDate = "";
    /**
     * selectedDate is the selected day as an unpadded year-month-day string. Record queries,
     * RecordActivity extras and scrollToCalendar, which parses its three parts as ints, all use
     * it.
     */
    public String selectedDate, selectedMonth;
    /**
     * payType chooses the action after READ_PHONE_STATE is granted: 2 buys and 1 restores.
     * cycleLength, nowPeriodLength and periodLength are reloaded from settings on every refresh.
     * nowPeriodLength applies to the current cycle and periodLength to predicted later ones.
     * cycleLength is a divisor in many places and must not be 0.
     */
    public int payType = 0, cycleLength, nowPeriodLength, periodLength;
    /**
     * Holds the AdCountDownTimer that showRewardVideo starts, 4 seconds long with 1-second ticks.
     */
    public CountDownTimer countDownTimer;
    public String todayMonth;
    /**
     * 4 when cycleLength - nowPeriodLength is above 19, 3 for 10 to 19, 2 for 9 or less.
     * setupCalendar sets it and the current-cycle branch of the month calendar's select listener
     * reads it, in the same role cycleNum plays for history rows.
     */
    public int cycleState;
    /**
     * Past period dates taken from history rows. setupCalendar and refreshCalendarScheme rebuild
     * it before turning it into calendar schemes; predicted periods are kept in other lists.
     */
    public List<String> periodDates = new ArrayList<>();
    /**
     * The date the running unlock video is for. It is set before the video so the reward callback,
     * which runs later, can append it to lockDay.
     */
    public String unlockDate;
    public List<RecordInfo> moodBeans;
    public List<RecordInfo> lastMoodBeans;
    public boolean needUpdate;
    public List<DayRecord> dayRecords;
    /**
     * 1 after the album button and 2 after the share button. onRequestPermissionsResult reads it
     * to finish the chosen action once storage permission arrives; any other value does nothing
     * there.
     */
    public int shareAction;
    /**
     * Which entry point opened the pro offer: 0 the pro icon, 1 the share card's unlock text, 2
     * the unlock dialog, 4 the task dialogs. showProOffer stores it and payUnlock reads it after a
     * purchase.
     */
    public int lastTapIndex;
    public String[] months;
    public String[] weekdays;
    /**
     * Snapshot of the share card, taken before the permission check so the image can still be
     * written when the permission result arrives later.
     */
    public Bitmap shareCardBitmap;
    public long lastTouchTime;
    public boolean isLocked;
    public boolean dialogShowing;
    /**
     * Time of the previous selection on mCalendarView; the double-tap test measures its 500 ms
     * window from it.
     */
    public long lastSelectTime;
    /**
     * True while a TipDialog opened by btn_period_remove is visible. The dialog's dismiss listener
     * clears it, so repeated taps do not stack tip dialogs.
     */
    public boolean isShowing = false;
    /**
     * Rows of the add-symptoms dialog list. fillSymptomItems fills it in place and
     * addSymptomsAdapter holds the same list, so refilling and then calling notifyDataSetChanged
     * updates an open dialog.
     */
    public List<DayRecord> symptomItems = new ArrayList<>();
    public long launchTime;
    /**
     * Keys read only by showDayState. The rest of the class writes the same keys as string
     * literals, so renaming a key means changing every literal as well.
     */
    private static final String PREF_IS_PRO = "isPro";
    private static final String PREF_LOCK_DAY = "lockDay";
    public String monthLabel;
    public String lastSelectedDate = "";
    public int season = 0;
    public List<String> periodDays = new ArrayList<>();
    public List<String> periodEndDays = new ArrayList<>();
    /**
     * First icon row for the selected day, filled by buildIcons and handed to adapter. It holds at
     * most four record icons followed by the add icon.
     */
    public List<DayRecord> symptomList = new ArrayList<>();
    /**
     * Second icon row: the icons buildIcons could not fit into symptomList. When it is empty the
     * second recycler view is hidden.
     */
    public List<DayRecord> moodList = new ArrayList<>();
    public List<DayRecord> beans = new ArrayList<>();
    /**
     * Millis of every day getDayInfo has described, appended once per call and sorted in
     * loadCycleData. The entry at index i belongs to the dayBeans entry at the same index, and the
     * last entry marks how far the loaded range reaches.
     */
    public List<Long> timestamps = new ArrayList<>();
    /**
     * Per-day RecordInfo results of getDayInfo in date order. It must be cleared before each
     * setupCalendar and loadCycleData rebuild, because loadCycleData clears only timestamps and
     * otherwise appends a second copy of every day.
     */
    public List<RecordInfo> dayBeans = new ArrayList<>();
    /**
     * Checked in initView, where the outcome is only logged.
     */
    public String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * Requested with STORAGE_REQUEST_CODE by the share card's save and share buttons after the
     * user agrees in the permission dialog.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public int currentPos = 0;
    public long lastTapTimestamp = 0L;
    public boolean isFirstLoad = false;
    public int resumeCount = 0;
    public int resumeTimer = 0;
    public boolean isUnlocking = false;
    /**
     * Debounce clock shared by the pro icon, which drops taps within 1 second, and the unlock
     * dialog's seven-days button, which drops taps within 2 seconds. A tap on one also delays the
     * other.
     */
    public long lastClickTime = 0L;
    /**
     * Zero-padded year-month-day format, used only to name today when setupCalendar counts the
     * predicted cycles; selectedDate itself is unpadded.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //选中的日期
    public String selectDate = "";
    /**
     * Ovulation dates taken from history rows. It is filled next to periodDates and cleared at the
     * start of each rebuild.
     */
    public List<String> dateList = new ArrayList<>();
    /**
     * Shared by showRemoveDateDialog, which will not open a second copy while one is showing, and
     * payUnlock, which dismisses it after a purchase.
     */
    public AnyLayer unlockLayer;
    /**
     * Adapter over symptomList in moodlist_recyclerview. It is rebuilt each time the icon rows are
     * shown, and its callback opens the add-symptoms dialog unless one is already showing.
     */
    public MoodAdapter adapter;
    /**
     * Adapter over moodList in moodlist_second_recyclerview, built only when moodList has entries.
     */
    public MoodAdapter adapterSymptoms;
    public SymptomAdapter symptomAdapter;
    /**
     * Time of the last back press. A second press within 2 seconds finishes the activity.
     */
    public long lastBackPress;
    /**
     * Built only when showAddSymptomsDialog finds a record for the date. A 103 result calls
     * notifyDataSetChanged on it, so an earlier dialog must have built it.
     */
    public SymptomAdapter addSymptomsAdapter;
    /**
     * Set before each RecordActivity launch and cleared in onResume, so further taps do nothing
     * until the started activity has returned.
     */
    public boolean addPending;
    /**
     * Request code that sends a permission result to the save/share branch; any other code goes to
     * the single-permission branch.
     */
    private static final int STORAGE_REQUEST_CODE = 9999;

    // Closes open layers, hides the upgrade entries, shows the pro dialog and stores the pro flag.
    public static void showProDialog(HomeActivity homeActivity) {
        if (homeActivity.proVipLayer != null && homeActivity.proVipLayer.isShow()) {
            homeActivity.proVipLayer.dismiss();
        }
        if (homeActivity.dialogLayer != null && homeActivity.dialogLayer.isShow()) {
            homeActivity.dialogLayer.dismiss();
        }

        homeActivity.iv_open_pro.setVisibility(View.GONE);
        homeActivity.iv_close_vip.setVisibility(View.GONE);
        homeActivity.iv_free_ad.setVisibility(View.GONE);
        AnyLayer.with(homeActivity)
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColorInt(ContextCompat.getColor(homeActivity, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.ivDismiss, new ProDialogDismissListener(homeActivity))
                .bindData(new ProDialogBinder(homeActivity))
                .show();
        // The pro flag is written after the dialog is shown. Checks on isPro elsewhere read
        // settings each time, so they change at their next check; views already on screen are not
        // refreshed except for the three upgrade entries hidden here.
        AppSettings.putBoolean("isPro", true);
        // Handler() binds to the Looper of the calling thread, so ProDialogDelayedTask runs on
        // that thread 200 ms later.
        new Handler().postDelayed(new ProDialogDelayedTask(homeActivity),
                200L);
    }

    /**
     * Static so callbacks holding only an activity reference can close the dialog. A dialog that
     * is missing or already hidden is left alone.
     */
    public static void dismissLoadingDialog(HomeActivity homeActivity) {
        if (homeActivity.loadingDialog != null && homeActivity.loadingDialog.isShowing()) {
            homeActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * 未解锁时的解锁弹窗
     */
    public final void showUnlockDialog(String date) {
        DateUtils.showToast(HomeActivity.this,"");
        // The unlock dialog for date offers three routes. btn_well_received opens the pro offer
        // with index 2, btn_not_now plays a reward video that unlocks date, and btn_see_seven_days
        // starts the task-dialog chain through showGetTimesDialog. Outside touches do not close
        // it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_unlock_pregnacy)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss((layer, v) -> {
                    DateUtils.showToast(this, "");
                },
                                  R.id.iv_data_error_close)
                .onClick(R.id.btn_well_received, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        showProOffer(HomeActivity.this, 2);
                    }
                })
                .onClick(R.id.btn_not_now, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The unlock video needs a network. Without one only a toast appears and
                        // the dialog stays open.
                        if (NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
                            DateUtils.showToast(HomeActivity.this, "");
                            // unlockDate is saved before the video starts so the reward callback,
                            // which runs later, appends the date this dialog was opened for.
                            unlockDate = date;
                            layer.dismiss();
                            showLoadingDialog("广告后 立即解锁");
                            // The loading dialog stays up for 3 seconds before the video is
                            // requested. dismissLoadingDialog closes it first, and showRewardVideo
                            // then shows it again while the ad loads.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog(HomeActivity.this);
                                    showRewardVideo(HomeActivity.this, new RewardShowListener() {

                                        @Override
                                        public void onRewardSuccessShow() {
                                            layer.dismiss();
                                            DateUtils.showToast(HomeActivity.this, "");
                                            AppSettings.putBoolean("showUnlockComplete", true);
                                            DateUtils.daysBetween(currentMonth, unlockDate);
                                                // lockDay grows as one concatenated string of
                                                // padDate values. Every unlock check calls contains
                                                // with padDate of the date, so the value appended
                                                // here must be in that same form for later checks to
                                                // match.
                                                AppSettings.putString("lockDay", AppSettings.getString("lockDay", "")
                                                        + DateUtils.padDate(unlockDate));
                                            // Integer.parseInt on the three parts of selectedDate
                                            // throws NumberFormatException unless it is a plain
                                            // year-month-day string, and the month is passed as 1
                                            // to 12.
                                            mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]),
                                                                   Integer.parseInt(selectedDate.split("-")[1]),
                                                                   Integer.parseInt(selectedDate.split("-")[2]));
                                            // The tip overlay runs only after the date has been
                                            // added to lockDay, as the last step of a successful
                                            // video.
                                            showPregnancyUnlockTip();
                                        }
                                    }, 1);
                                }
                            }, 3000);
                        } else {
                            Toast.makeText(HomeActivity.this, getString(R.string.net_error),
                                           Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .onClick(R.id.btn_see_seven_days, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        // Taps within 2 seconds of lastClickTime are dropped. The layer has
                        // already been dismissed at that point, so a dropped tap closes the dialog
                        // without opening the next one.
                        if (System.currentTimeMillis() - lastClickTime < 2000) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        showGetTimesDialog();
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // The dialog's texts are adjusted when it binds. When daysBetween from
                        // today, as millisToDateString names it, to date is 0, tv_not_now gets the
                        // wording for today.
                        TextView tv_not_now = anyLayer.getView(R.id.tv_not_now);
                        int day = DateUtils.daysBetween(DateUtils.millisToDateString(System.currentTimeMillis()), date);
                        if (day == 0) {
                            tv_not_now.setText("查看今日概率");
                        }
                        TextView tv_unlock_tips = anyLayer.getView(R.id.tv_unlock_tips);
                        if (!tv_top_day.getText().toString().contains("")) {
                            tv_unlock_tips.setText("精准预测受孕日！");
                        }
                    }
                })
                .show();
    }

    /**
     * 解锁支付
     */
    public final void payUnlock() {
        // Starts a purchase at the price from config key money, or 39 when the key is missing.
        // Success closes any open unlockLayer and shows the pro dialog, which also stores isPro.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "39"),
                            new PayListener.GetPayResult() {
                                @Override
                                public void onSuccess() {
                                    if (unlockLayer != null && unlockLayer.isShow()) {
                                        unlockLayer.dismiss();
                                    }
                                    showProDialog(HomeActivity.this);
                                    DateUtils.showToast(HomeActivity.this, "");
                                    if (lastTapIndex == 1) {
                                    } else if (lastTapIndex == 2) {
                                    }
                                }
                            });
    }

    /**
     * 根据当前所处的周期日刷新底部图标、顶部文字和经期按钮
     */
    public final void refreshPeriodState() {
        // Shows today's phase, whatever day is selected. It reloads the settings, takes the day in
        // the current cycle from daysSinceToday(lastDate), and sets the bottom logo, the top
        // texts, and which of btn_period_remove or btn_period_get is visible. The phase windows
        // match getDayInfo's, measured with nowPeriodLength.
        iv_about.setVisibility(View.VISIBLE);
        tv_log_today.setVisibility(View.INVISIBLE);
        cycleLength = AppSettings.getInt("cycleLength", 0);
        lastDate = AppSettings.getString("lastDate", null);
        // currentMonth is recomputed here too, with the same rule as setupCalendar and
        // loadCycleData.
        List<HistogramBean> allData = DataSupport.findAll(HistogramBean.class);
        currentMonth = allData.size() != 0 ? allData.get(0).getMonth() : lastDate;
        periodLength = AppSettings.getInt("periodLength", 0);
        nowPeriodLength = AppSettings.getInt("nowPeriodLength", 0);
        // currentCycleDay is 1-based: 0 days gives day 1, cycleLength - 1 days gives day
        // cycleLength, and cycleLength days gives day 1 again. A cycleLength of 0 makes % throw
        // ArithmeticException.
        int days = DateUtils.daysSinceToday(lastDate);
        int currentCycleDay = days % cycleLength + 1;
        // Gap above 19: the period, then gap - 19 normal days, a 10-day ovulation window, and
        // normal days to the end. With cycleLength 28 and nowPeriodLength 5 (gap 23), days 1-5 are
        // period, 6-9 normal, 10-19 ovulation and 20-28 normal.
        if (cycleLength - nowPeriodLength > 19) {
            // nowPeriodLength - currentCycleDay >= 0 means the day is inside the period, and the
            // top text counts it from 1.
            if(nowPeriodLength - currentCycleDay >= 0) {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                refreshTopTexts(currentCycleDay, currentCycleDay, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
            } else if (currentCycleDay - nowPeriodLength <= cycleLength - nowPeriodLength - 19) {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                refreshTopTexts(currentCycleDay - nowPeriodLength, currentCycleDay, 2);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
            } else if (currentCycleDay - nowPeriodLength <= cycleLength - nowPeriodLength - 9) {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
                if (isFertileDay(cycleLength, nowPeriodLength, currentCycleDay - nowPeriodLength -
                                         (cycleLength - nowPeriodLength - 19))) {
                    refreshTopTexts(currentCycleDay - nowPeriodLength -
                                            (cycleLength - nowPeriodLength - 19), currentCycleDay, 3);
                } else {
                    refreshTopTexts(currentCycleDay - nowPeriodLength -
                                            (cycleLength - nowPeriodLength - 19), currentCycleDay, 1);
                }
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
            } else {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                refreshTopTexts(currentCycleDay - nowPeriodLength -
                                        (cycleLength - nowPeriodLength - 19) - 10, currentCycleDay, 2);
                btn_period_remove.setVisibility(View.GONE);
                btn_period_get.setVisibility(View.VISIBLE);
            }
        } else if (cycleLength - nowPeriodLength > 9 && cycleLength - nowPeriodLength <= 19) {
            if(nowPeriodLength - currentCycleDay >= 0) {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                refreshTopTexts(currentCycleDay, currentCycleDay, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
            } else {
                // Late normal phase day is currentCycleDay - nowPeriodLength - (gap - 9); day 17
                // of the 25/9 cycle gives 1.
                if (currentCycleDay - nowPeriodLength >
                        cycleLength - nowPeriodLength - 9) {
                    iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                    refreshTopTexts(currentCycleDay - nowPeriodLength -
                                            (cycleLength - nowPeriodLength - 9), currentCycleDay, 2);
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.VISIBLE);
                } else {
                    iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
                    // The window day goes straight to isFertileDay. For gap 16, day 12 gives 3,
                    // the accepted value, so that day shows state 3.
                    if (isFertileDay(cycleLength, nowPeriodLength, currentCycleDay - nowPeriodLength)) {
                        refreshTopTexts(currentCycleDay - nowPeriodLength, currentCycleDay, 3);
                    } else {
                        refreshTopTexts(currentCycleDay - nowPeriodLength, currentCycleDay, 1);
                    }
                    btn_period_remove.setVisibility(View.VISIBLE);
                    btn_period_get.setVisibility(View.GONE);
                }
            }
        } else {
            if (cycleLength - nowPeriodLength > 9) {
                return;
            }

            // Gap 9 or less: there is no ovulation window, and days after the period are normal,
            // counted from 1.
            if (nowPeriodLength - currentCycleDay < 0) {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                refreshTopTexts(currentCycleDay - nowPeriodLength, currentCycleDay, 2);
                btn_period_remove.setVisibility(View.GONE);
                btn_period_get.setVisibility(View.VISIBLE);
            } else {
                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                refreshTopTexts(currentCycleDay, currentCycleDay, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
            }
        }
        // btn_period_today and tv_no_record belong to the past-date view and are hidden whenever
        // today's phase is shown.
        btn_period_today.setVisibility(View.GONE);
        tv_no_record.setVisibility(View.GONE);
    }

    /**
     * 非经期的选中日期去掉流量记录，并删除所有空记录
     */
    public final void saveSymptomRecords() {
        if ("".equals(DateUtils.getLanguageTag())) {
            if (!tv_top_day.getText().toString().contains("")) {

                List<SymptomBean> data = DataSupport
                                                 .where("date=?", selectedDate).find(SymptomBean.class);
                if (data == null || data.size() == 0) {

                } else {
                    // Only the first row for the date is copied. deleteAll then removes every row
                    // with that date, so duplicate rows collapse into at most one.
                    SymptomBean symptomBean = data.get(0);
                    SymptomBean symptom = new SymptomBean();
                    symptom.setFlow("");
                    symptom.setPeriod(symptomBean.isPeriod());
                    symptom.setMedicines(symptomBean.getMedicines());
                    symptom.setLeucorrhea(symptomBean.getLeucorrhea());
                    symptom.setDate(symptomBean.getDate());
                    symptom.setMood(symptomBean.getMood());
                    symptom.setNotes(symptomBean.getNotes());
                    symptom.setSex(symptomBean.getSex());
                    symptom.setSymptoms(symptomBean.getSymptoms());

                    DataSupport.deleteAll(SymptomBean.class, "date=?", selectedDate);
                    // getLeucorrhea, getMood, getSex and getNotes must not return null, because
                    // equals is called on each. The copy, now without flow, is saved only when at
                    // least one of these fields or a list is set.
                    if (!(symptom.getLeucorrhea().equals("") && symptom.getMood()
                                                                       .equals("") && symptom.getSex().equals("") && symptom.getNotes().equals("") &&
                                  (symptom.getSymptoms() == null || symptom.getSymptoms()
                                                                            .size() == 0) && (symptom.getMedicines() == null || symptom
                                                                                                                                        .getMedicines()
                                                                                                                                        .size() == 0))) {
                        symptom.save();
                    }
                }
            }
        } else {
            // For any language tag other than zh, a selected day whose top text does not mention
            // period has its stored flow cleared. The record is copied without flow, every row for
            // the date is deleted, and the copy is saved only when another field is set.
            if (!tv_top_day.getText().toString().toLowerCase().contains("period")) {

                List<SymptomBean> data = DataSupport
                                                 .where("date=?", selectedDate).find(SymptomBean.class);
                if (data == null || data.size() == 0) {

                } else {
                    SymptomBean symptomBean = data.get(0);
                    SymptomBean symptom = new SymptomBean();
                    symptom.setFlow("");
                    symptom.setPeriod(symptomBean.isPeriod());
                    symptom.setMedicines(symptomBean.getMedicines());
                    symptom.setLeucorrhea(symptomBean.getLeucorrhea());
                    symptom.setDate(symptomBean.getDate());
                    symptom.setMood(symptomBean.getMood());
                    symptom.setNotes(symptomBean.getNotes());
                    symptom.setSex(symptomBean.getSex());
                    symptom.setSymptoms(symptomBean.getSymptoms());

                    DataSupport.deleteAll(SymptomBean.class, "date=?", selectedDate);
                    if (!(symptom.getLeucorrhea().equals("") && symptom.getMood()
                                                                       .equals("") && symptom.getSex().equals("") && symptom.getNotes().equals("") &&
                                  (symptom.getSymptoms() == null || symptom.getSymptoms()
                                                                            .size() == 0) && (symptom.getMedicines() == null || symptom
                                                                                                                                        .getMedicines()
                                                                                                                                        .size() == 0))) {
                        symptom.save();
                    }
                }
            }
        }

        // The cleanup pass deletes every record that is not marked as period and has no field set
        // apart from flow. Flow is not checked, so a non-period record holding only a flow is
        // removed. StoragePaths.symptomList is reloaded afterwards so it matches the table.
        StoragePaths.symptomList = DataSupport.findAll(SymptomBean.class);
        if (StoragePaths.symptomList != null && StoragePaths.symptomList.size() > 0) {
            for (int i = 0; i < StoragePaths.symptomList.size(); i++) {
                SymptomBean bean = StoragePaths.symptomList.get(i);
                if (!bean.isPeriod() && bean.getLeucorrhea().equals("") && bean.getMood()
                                                                               .equals("") && bean.getSex().equals("") && bean.getNotes()
                                                                                                                               .equals("") &&
                        (bean.getSymptoms() == null || bean.getSymptoms().size() == 0) &&
                        (bean.getMedicines() == null || bean.getMedicines().size() == 0)) {
                    // Deleting by date removes every row with that date. The loop keeps walking
                    // the list loaded before the deletes, so later duplicates are matched against
                    // rows already gone.
                    DataSupport.deleteAll(SymptomBean.class, "date=?", bean.getDate());
                }
            }
        }

        StoragePaths.symptomList = DataSupport.findAll(SymptomBean.class);
    }

    /**
     * 查找选中日期之前（100 天内）最近的一条记录日期
     */
    public final String findNearestMonth() {
        // Finds the history row start (month) closest on or before selectedDate. Among rows with
        // daysBetween(month, selectedDate) from 0 to 99 the smallest wins, and ties go to the
        // first row found. Rows starting 35 and 7 days before selectedDate give the one 7 days
        // before. With no row in that range it returns an empty string.
        List<HistogramBean> allData = DataSupport.findAll(HistogramBean.class);
        int minDay = 100;
        String nearestMonth = "";
        if (allData.size() != 0) {
            for (int i = 0; i < allData.size(); i++) {
                if (DateUtils.daysBetween(allData.get(i).getMonth(),
                                          selectedDate) >= 0 && DateUtils
                                                                        .daysBetween(allData.get(i).getMonth(),
                                                                                     selectedDate) < minDay) {
                    minDay = DateUtils.daysBetween(allData.get(i).getMonth(),
                                                   selectedDate);
                    nearestMonth = allData.get(i).getMonth();
                }
            }
        }
        return nearestMonth;
    }

    /**
     * Second step of the reward-task chain. Its start button counts down 6 seconds and then plays
     * a reward video with index 2 without any tap, and a successful video opens
     * showTaskThreeDialog. Outside touches and back do not close it.
     */
    public final void showTaskTwoDialog(){
        dialogLayer=AnyLayer.with(this);
        dialogLayer.contentView(R.layout.dialog_task_two)//设置点击外部是否消失
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_start_task_two=anyLayer.getView(R.id.tv_start_task_two);
                        //开始任务
                        ConstraintLayout btn_get_pro=anyLayer.getView(R.id.btn_get_pro);
                        //已完成任务
                        ConstraintLayout btn_well_received=anyLayer.getView(R.id.btn_well_received);
                        //x按钮
                        ImageView iv_data_error_close=anyLayer.getView(R.id.iv_data_error_close);
                        //倒计时
                        CountDownTimer timer = new CountDownTimer(6000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: "+(l/1000));
                                tv_start_task_two.setText("开始第2个任务（"+(l/1000)+"）");
                            }

                            @Override
                            public void onFinish() {


                                // onFinish plays the video once the countdown ends. The dialog
                                // stays open until the video reports success.
                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardSuccessShow() {
                                        showTaskThreeDialog();
                                        // The next dialog is shown before this one is dismissed.
                                        // showTaskThreeDialog reassigns the dialogLayer field,
                                        // while the anyLayer captured here still refers to the
                                        // task-two layer.
                                        anyLayer.dismiss();
                                    }
                                }, 2);


                            }
                        };
                        timer.start();

                        //已完成任务
                        btn_well_received.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // btn_well_received leaves the dialog open and opens the pro offer
                                // with index 4. Because the timer is cancelled, the start text
                                // loses its seconds.
                                if (timer!=null){
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("开始第2个任务");
                                showProOffer(HomeActivity.this, 4);

                            }
                        });

                        //开始任务
                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Manual start: the same video index and follow-up as the
                                // countdown's onFinish.
                                if (timer!=null){
                                    timer.cancel();
                                }
                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardSuccessShow() {
                                        showTaskThreeDialog();
                                        anyLayer.dismiss();
                                    }
                                }, 2);


                            }
                        });

                        //跳过按钮
                        iv_data_error_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }
                                anyLayer.dismiss();
                                // Skipping closes the dialog and then offers task two once more,
                                // without any reward video.
                                showFirstLastTaskDialog();
                            }
                        });

                    }
                }) .show();
    }

    /**
     * Third step of the chain, with the same 6-second countdown pattern but video index 3. A
     * successful video dismisses the dialog and plays showTipsAnimation. Closing it opens
     * showLastTaskDialog instead of ending the chain.
     */
    public final void showTaskThreeDialog(){
        dialogLayer= AnyLayer.with(this);
        dialogLayer.contentView(R.layout.dialog_task_three)//设置点击外部是否消失
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_start_task_two=anyLayer.getView(R.id.tv_start_task_two);
                        //开始任务
                        ConstraintLayout btn_get_pro=anyLayer.getView(R.id.btn_get_pro);
                        //x按钮
                        ImageView iv_data_error_close=anyLayer.getView(R.id.iv_data_error_close);
                        //倒计时
                        CountDownTimer timer = new CountDownTimer(6000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: "+(l/1000));
                                tv_start_task_two.setText("完成最后1个任务（"+(l/1000)+"）");
                            }

                            @Override
                            public void onFinish() {
                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardSuccessShow() {
                                        anyLayer.dismiss();
                                        showTipsAnimation();
                                    }
                                }, 3);
                            }
                        };
                        timer.start();

                        //开始任务
                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }

                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardSuccessShow() {
                                        anyLayer.dismiss();
                                        showTipsAnimation();
                                    }
                                }, 3);

                            }
                        });
                        //已完成任务
                        ConstraintLayout btn_well_received=anyLayer.getView(R.id.btn_well_received);
                        btn_well_received.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("完成最后1个任务");
                                showProOffer(HomeActivity.this, 4);

                            }
                        });
                        //跳过按钮
                        iv_data_error_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }
                                anyLayer.dismiss();
                                // Skipping here offers the last task once more.
                                showLastTaskDialog();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Shows the unlock tip overlay 300 ms after the call. ll_tips scales from 0.3 to full size
     * over 500 ms, particles start 100 ms later, and 3 seconds after the overlay appeared it is
     * hidden again, so the whole tip lasts about 3.3 seconds.
     */
    public void showPregnancyUnlockTip() {
        tv_main_tip.setText("恭喜成功解锁怀孕概率");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cl_show_ad_over_tips.setVisibility(View.VISIBLE);

                // 创建一个ObjectAnimator来改变控件的缩放比例
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);

                // 设置动画持续时间
                scaleXAnimator.setDuration(500);
                scaleYAnimator.setDuration(500);

                // 创建一个AnimatorSet来同时播放scaleX和scaleY的动画
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleXAnimator).with(scaleYAnimator);

                // 启动动画
                animatorSet.start();

                // playParticleEffect returns at once when cl_show_ad_over_tips is null.
                new Handler().postDelayed(() -> playParticleEffect(), 100);

                // 添加动画监听器
                animatorSet.addListener(new TipsAnimatorListener(HomeActivity.this));
                //延迟3秒再消失
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (particleSmasher != null && ll_tips != null) {
                            particleSmasher.c(ll_tips);
                        }
                        if (cl_show_ad_over_tips != null) {
                            cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                            ll_tips.clearAnimation();
                        }
                    }
                },3000);
            }
        }, 300);
    }

    /**
     * Shows message in the loading dialog and after 3000 ms runs AdRewardRunnable with the
     * activity, anyLayer and type. The free-ad icon calls it with a null layer and type 4.
     */
    public void showMessageThenDismiss(String message, final AnyLayer anyLayer, int type) {
        showLoadingDialog(message);
        new Handler().postDelayed(new AdRewardRunnable(this, anyLayer, type), 3000);
    }

    /**
     * Shows the message in the loading dialog; dismissLoadingDialog closes it.
     */
    public void showLoadingDialog(String message) {
        loadingDialog.messageView.setText(message);
        loadingDialog.show();
    }

    /**
     * Update prompt. With force true, outside touches do not close it, its close icon is hidden,
     * and btn_update starts BFYMethod.updateApk without dismissing, so the prompt stays up. With
     * force false, outside touches and the close icon dismiss it, and btn_update dismisses while
     * starting the update. Back closes neither form.
     */
    public final void showUpdateDialog( boolean force) {
        AnyLayer anyLayer = AnyLayer.with(this)
                .contentView(R.layout.dialog_update);
        if (force) {
            anyLayer.cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.black_33))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(1000)
                    .contentAnim(new LayerManager.IAnim() {
                        @Override
                        public Animator inAnim(View target) {
                            return AnimHelper.createAlphaInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return AnimHelper.createAlphaOutAnim(target);
                        }
                    })
                    .bindData(anyLayer1 -> {

                        ImageView iv_data_error_close = anyLayer1.getView(R.id.iv_data_error_close);
                        // force is always true in this branch, so the close icon is GONE; the same
                        // expression in the other branch always gives VISIBLE.
                        iv_data_error_close.setVisibility(force ? View.GONE : View.VISIBLE);
                    })
                    .onClickToDismiss(R.id.iv_data_error_close)
                    .onClick(R.id.btn_update, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            BFYMethod.updateApk(HomeActivity.this);
                        }
                    });
        } else {
            anyLayer.cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.black_33))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(1000)
                    .contentAnim(new LayerManager.IAnim() {
                        @Override
                        public Animator inAnim(View target) {
                            return AnimHelper.createAlphaInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return AnimHelper.createAlphaOutAnim(target);
                        }
                    })
                    .bindData(anyLayer12 -> {

                        ImageView iv_data_error_close = anyLayer12.getView(R.id.iv_data_error_close);
                        iv_data_error_close.setVisibility(force ? View.GONE : View.VISIBLE);
                    })
                    .onClickToDismiss(R.id.iv_data_error_close)
                    .onClickToDismiss(R.id.btn_update, (anyLayer13, view) -> BFYMethod.updateApk(HomeActivity.this));
        }

        anyLayer.show();

    }

    /**
     * These calendar callbacks are required by the implemented interfaces but do nothing here;
     * onCalendarIntercept always returns false.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
    }

    /**
     * Returns true when the gap cycleLength - periodLength is 10 or more, with calendarDate
     * deciding most of that range. A gap of 10 is always true. Gaps 11 to 14 need calendarDate 1,
     * 15 needs 2, 16 needs 3, 17 needs 4 and 18 needs 5. A gap of 19, or any gap above 19, needs
     * 6. A gap of 9 or less, including a negative one, is always false. Example: cycleLength 25
     * and periodLength 9 give a gap of 16, which is true only when calendarDate is 3.
     */
    public final boolean isFertileDay(int cycleLength, int periodLength, int calendarDate) {
        int offsetDays = cycleLength - periodLength;
        if (offsetDays <=19 && offsetDays > 9){
            // offsetDays - 9 maps gaps 10 to 19 onto labels 1 to 10, so every gap in this block
            // hits a case. The calendarDate each case accepts is the same window day on which
            // calculateDayOffset uses its 85 base.
            switch (offsetDays-9){
                case 1:
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    if (calendarDate != 1) {
                        return false;
                    }
                    break;
                case 6:
                    if (calendarDate != 2) {
                        return false;
                    }
                    break;
                case 7:
                    if (calendarDate != 3) {
                        return false;
                    }
                    break;
                case 8:
                    if (calendarDate != 4) {
                        return false;
                    }
                    break;
                case 9:
                    if (calendarDate != 5) {
                        return false;
                    }
                    break;
                case 10:
                    if (calendarDate != 6) {
                        return false;
                    }
                    break;
            }
            return true;
        }else if (offsetDays > 19){
            if (calendarDate != 6) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 刷新页面顶部文字
     *
     * @param dayDate 当前阶段的第几天
     * @param cycleDay 周期中的第几天
     * @param state 阶段类型
     */
    public final void refreshTopTexts(int dayDate, int cycleDay, int state) {

        // Writes tv_top_day and tv_top_content from dayDate and cycleDay. Only state 3 reads
        // anything else: isPro, the ad switch, lockDay and selectedDate. Any language tag other
        // than zh gets the English texts. A state outside 0 to 3 leaves both views unchanged.
        switch (state) {
            //经期
            case 0:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Period day " + dayDate);
                    tv_top_content.setText("Cycle: day " + cycleDay + "");
                } else {
                    tv_top_day.setText("姨妈期第" + dayDate + "天");
                    tv_top_content.setText("周期: 第" + cycleDay + "天");
                }
                break;

            //排卵
            case 1:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Ovulation day " + dayDate );
                    tv_top_content.setText("Cycle: day " + cycleDay);
                } else {
                    tv_top_day.setText("排卵期第" + dayDate  + "天");
                    tv_top_content.setText("周期: 第" + cycleDay + "天");
                }
                break;

            //安全期
            case 2:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Normal day " + dayDate);
                    tv_top_content.setText("Cycle: day " + cycleDay);
                } else {
                    tv_top_day.setText("安全期第" + dayDate  + "天");
                    tv_top_content.setText("周期: 第" + cycleDay + "天");
                }
                break;

            //排卵日
            case 3:
                // State 3 shows the ovulation-date label only to pro users, when ads are off, or
                // when padDate(selectedDate) is in lockDay; otherwise the ordinary ovulation-day
                // text appears. The lockDay test reads the selectedDate field rather than a
                // parameter, so it concerns whatever day is selected when the text is written.
                if (!AppSettings.getBoolean("isPro", false)) {
                    if (DateUtils.shouldShowAd()) {
                        Log.e("1912", "lockDay: "+AppSettings.getString("lockDay",""));
                        Log.e("1912", "selectDate: "+selectedDate);
                        if (AppSettings.getString("lockDay","").contains(DateUtils.padDate(selectedDate))){
                            if (!"zh".equals(DateUtils.getLanguageTag())) {
                                tv_top_day.setText("Ovulation Date" );
                                tv_top_content.setText("Cycle: day " + cycleDay);
                            } else {
                                tv_top_day.setText("排卵日");
                                tv_top_content.setText("周期: 第" + cycleDay + "天");
                            }
                        }else {
                            if (!"zh".equals(DateUtils.getLanguageTag())) {
                                tv_top_day.setText("Ovulation day " + dayDate );
                                tv_top_content.setText("Cycle: day " + cycleDay);
                            } else {
                                tv_top_day.setText("排卵期第" + dayDate  + "天");
                                tv_top_content.setText("周期: 第" + cycleDay + "天");
                            }
                        }
                    } else {
                        if (!"zh".equals(DateUtils.getLanguageTag())) {
                            tv_top_day.setText("Ovulation Date" );
                            tv_top_content.setText("Cycle: day " + cycleDay);
                        } else {
                            tv_top_day.setText("排卵日");
                            tv_top_content.setText("周期: 第" + cycleDay + "天");
                        }
                    }
                } else {
                    if (!"zh".equals(DateUtils.getLanguageTag())) {
                        tv_top_day.setText("Ovulation Date" );
                        tv_top_content.setText("Cycle: day " + cycleDay);
                    } else {
                        tv_top_day.setText("排卵日");
                        tv_top_content.setText("周期: 第" + cycleDay + "天");
                    }
                }
                break;
        }

    }

    /**
     * Registered on mCalendarView through setOnYearChangeListener; a year change does nothing
     * here.
     */
    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * Same search as findNearestMonth, but for an explicit target: the history start 0 to 99 days
     * before target with the smallest gap, the first row on ties, and an empty string when there
     * is none. getDayInfo and setupCalendar's cleanup call it for each date they handle, so each
     * call reloads every history row.
     */
    public final String findClosestMonth(String target) {
        List<HistogramBean> historyList = DataSupport.findAll(HistogramBean.class);
        String closestMonth = "";
        if (historyList.size() != 0) {
            int minDaysDiff = 100; // 初始时间差上限
            for (int i = 0; i < historyList.size(); i++) {
                int daysDiff = DateUtils.daysBetween(historyList.get(i).getMonth(), target); // 计算目标时间与当前历史记录的时间差
                if (daysDiff >= 0 && daysDiff < minDaysDiff) {  // 比较当前历史记录的时间差和之前的最小时间差
                    minDaysDiff = daysDiff;
                    closestMonth = historyList.get(i).getMonth();
                }
            }
            return closestMonth;
        }
        return closestMonth;
    }

    /**
     * 用来展示当天经期状态
     *
     * @param date 当天日期
     */
    public final RecordInfo getDayInfo(String date) {
        // 记录该天的时间戳
        timestamps.add(DateUtils.parseToMillis(date));
        // 去掉月和日的前导零，得到数据库中的日期格式
        String[] split = date.split("-");
        // current is the unpadded form used when querying SymptomBean.date; a month 03 and day 05
        // become 3 and 5. The RecordInfo returned carries width as the phase (0 period, 1
        // ovulation, 2 normal), height as the day within that phase, and padding as the number
        // tv_pregnancy and the share card show.
        String current = split[0] + "-" + Integer.parseInt(split[1]) + "-" + Integer.parseInt(split[2]);
        // 获取该天的信息
        RecordInfo dayInfo = new RecordInfo();
        // 将日期搬过去
        dayInfo.name = date;
        List<SymptomBean> symptomBeans = DataSupport.where("date=?", current).find(SymptomBean.class);
        if (symptomBeans.size() != 0) {
            SymptomBean symptomBean = symptomBeans.get(0);
            List<DayRecord> historyLists = new ArrayList<>();
            // 判断 flow
            if (!"".equals(symptomBean.getFlow())) {
                DayRecord flowRecord = new DayRecord();
                flowRecord.count = symptomBean.getFlow().equals("Light") ? R.mipmap.icon_flow_light : symptomBean.getFlow().equals("Medium") ? R.mipmap.icon_flow_medium : R.mipmap.icon_flow_heavy;
                historyLists.add(flowRecord);
            }
            // 判断 sex
            if (!"".equals(symptomBean.getSex())) {
                DayRecord sexRecord = new DayRecord();
                if (symptomBean.getSex().equals("Once")) {
                    sexRecord.count = R.mipmap.icon_sex_no_sex;
                } else if (symptomBean.getSex().equals("Twice")) {
                    sexRecord.count = R.mipmap.icon_sex_protected;
                } else if (symptomBean.getSex().equals("Thrice")) {
                    sexRecord.count = R.mipmap.icon_sex_unprotected;
                } else if (symptomBean.getSex().equals("Quartic")) {
                    sexRecord.count = R.mipmap.icon_sex_masturbation;
                } else if (symptomBean.getSex().equals("Quintic")) {
                    sexRecord.count = R.mipmap.icon_sex_quintic;
                }
                historyLists.add(sexRecord);
            }
            // 判断 mood
            if (!"".equals(symptomBean.getMood())) {
                DayRecord moodRecord = new DayRecord();
                moodRecord.count = symptomBean.getMood().equals("I'm   OK") ? R.mipmap.icon_mood_ok : symptomBean.getMood().equals("Happy") ? R.mipmap.icon_mood_happy : symptomBean.getMood().equals("Angry") ? R.mipmap.icon_mood_angry : symptomBean.getMood().equals("Sad") ? R.mipmap.icon_mood_sad : R.mipmap.icon_mood_worried;
                historyLists.add(moodRecord);
            }
            // 判断 leucorrhea
            if (!"".equals(symptomBean.getLeucorrhea())) {
                DayRecord leucorrheaRecord = new DayRecord();
                leucorrheaRecord.count = symptomBean.getLeucorrhea().equals("Dry") ? R.mipmap.icon_dry : symptomBean.getLeucorrhea().equals("Sticky") ? R.mipmap.icon_sticky : symptomBean.getLeucorrhea().equals("Emulsion") ? R.mipmap.icon_emulsion : symptomBean.getLeucorrhea().equals("Water") ? R.mipmap.icon_water : R.mipmap.icon_albumen;
                if (historyLists.size() < 3) {
                    historyLists.add(leucorrheaRecord);
                }
            }
            // 判断 symptoms
            if (symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() > 0) {
                String s = symptomBean.getSymptoms().get(0);
                DayRecord mSymptom = new DayRecord();
                mSymptom.count = s.equals("Fine") ? R.mipmap.icon_symptom_fine : s.equals("Cramps") ? R.mipmap.icon_symptom_cramps : s.equals("Tender   Breasts") ? R.mipmap.icon_symptom_tender_breasts : s.equals("Headache") ? R.mipmap.icon_symptom_headache : s.equals("Acne") ? R.mipmap.icon_symptom_acne : s.equals("Fatigue") ? R.mipmap.icon_symptom_fatigue : s.equals("Diarrhea") ? R.mipmap.icon_symptom_diarrhea : s.equals("BackAche") ? R.mipmap.icon_symptom_backache : s.equals("Constipation") ? R.mipmap.icon_symptom_constipation : s.equals("Insomnia") ? R.mipmap.icon_symptom_insomnia : s.equals("Bloating") ? R.mipmap.icon_symptom_bloating : R.mipmap.icon_symptom_nausea;
                if (historyLists.size() < 3) {
                    historyLists.add(mSymptom);
                }
            }
            // 判断 medicine
            if (symptomBean.getMedicines() != null && symptomBean.getMedicines().size() > 0) {
                String s = symptomBean.getMedicines().get(0);
                DayRecord mSymptom = new DayRecord();
                if (s.equals("Folic   acid")) {
                    mSymptom.count = R.mipmap.icon_folic_acid;
                } else if (s.equals("Multidimensional")) {
                    mSymptom.count = R.mipmap.icon_multidimensional;
                }
                if (historyLists.size() < 3) {
                    historyLists.add(mSymptom);
                }
            }
            // 判断 notes
            if (!"".equals(symptomBean.getNotes())) {
                DayRecord notesRecord = new DayRecord();
                notesRecord.count = R.mipmap.icon_notes_edit;
                if (historyLists.size() < 3) {
                    historyLists.add(notesRecord);
                }
            }
        }
        // 参考日：上一次经期开始日期加一个周期
        String reference = DateUtils.addDays(lastDate, cycleLength);
        // 当前天在周期中的位置
        int dayInCycle = (DateUtils.daysBetween(lastDate, date) + 1) % cycleLength;
        // 在参考日当天或之后的日历
        if (DateUtils.daysBetween(reference, date) >= 0) {
            // Three sources decide the result. Dates at or after lastDate + cycleLength repeat the
            // cycle with periodLength, dates before lastDate use the closest history row, and
            // dates in between use nowPeriodLength. dayInCycle is 1-based modulo cycleLength, so
            // the cycle's last day gives 0 and, failing every dayInCycle > 0 test, falls into the
            // normal branches.
            if (cycleLength - periodLength <= 19) {
                if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                    // 本地经期
                    if (dayInCycle > 0 && dayInCycle <= periodLength) {
                        // Period day: height is dayInCycle and padding is 1. These days return
                        // before the weekday factor at the end.
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    } else if (dayInCycle > periodLength && dayInCycle <= cycleLength - periodLength - 9 + periodLength) {
                        dayInfo.width = 1;
                        dayInfo.height = dayInCycle - periodLength;
                        calculateDayOffset(date, dayInfo, cycleLength, periodLength, dayInCycle - periodLength);
                        return dayInfo;
                    }
                    // The remaining days are normal, counted from the end of the window.
                    // dayInCycle 17 gives 1, and 0, the cycle's last day, gives 9 because gap -
                    // (gap - 9) is 9. Their padding comes from getWeekdayFactor at the end.
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - periodLength) - (cycleLength - periodLength - 9);
                    } else {
                        dayInfo.height = dayInCycle - periodLength - (cycleLength - periodLength - 9);
                    }
                } else {
                    if (cycleLength - periodLength > 9) {
                        return dayInfo;
                    }
                    // Gap 9 or less: period days, then normal days counted from 1 after the
                    // period; the cycle's last day gets height gap.
                    if (dayInCycle > 0 && dayInCycle <= periodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = cycleLength - periodLength;
                    } else {
                        dayInfo.height = dayInCycle - periodLength;
                    }
                }
            } else {
                // 周期与经期之差大于 19 天
                if (dayInCycle > 0 && dayInCycle <= periodLength) {
                    // Gap above 19: the period, then gap - 19 normal days, a 10-day ovulation
                    // window, and normal days to the end of the cycle.
                    dayInfo.width = 0;
                    dayInfo.height = dayInCycle;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInCycle > periodLength && dayInCycle <= cycleLength - periodLength - 19 + periodLength) {
                    // Early normal days. With cycleLength 28 and periodLength 5, dayInCycle 6 to 9
                    // get heights 1 to 4 and take the weekday factor at the end.
                    dayInfo.width = 2;
                    dayInfo.height = dayInCycle - periodLength;
                } else if (dayInCycle > cycleLength - periodLength - 19 + periodLength && dayInCycle <= cycleLength - periodLength - 19 + periodLength + 10) {
                    // Window days: height is dayInCycle - periodLength - (gap - 19), from 1 to 10;
                    // for 28/5, dayInCycle 10 gives 1 and 19 gives 10.
                    dayInfo.width = 1;
                    dayInfo.height = dayInCycle - periodLength - (cycleLength - periodLength - 19);
                    // padding bases by window day are 30, 41, 52, 63 and 75 for days 1 to 5, 85
                    // for day 6, then 75, 60, 45 and 30 for days 7 to 10. Day 6 is the day
                    // isFertileDay accepts for this gap. The tests written as minus 6 equal to k
                    // cover days 7 to 10.
                    if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    // Late normal days: 10 is subtracted so the count restarts after the window.
                    // For 28/5, dayInCycle 20 gives 1, and 0 gives 23 - 4 - 10 = 9.
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - periodLength) - (cycleLength - periodLength - 19);
                    } else {
                        dayInfo.height = (dayInCycle - periodLength - (cycleLength - periodLength - 19));
                    }
                    dayInfo.height = dayInfo.height - 10;
                }
            }
        } else if (DateUtils.daysBetween(lastDate, date) < 0) {
            // 在上一次经期开始之前的日历，使用该月的历史周期数据
            HistogramBean histogramBean = DataSupport.where("month=?", findClosestMonth(date)).find(HistogramBean.class).get(0);
            // Days are counted from the value findClosestMonth returns, not from lastDate, and
            // wrap on the stored cycle. That cycle must not be 0.
            int dayInHistory = (DateUtils.daysBetween(findClosestMonth(date), date) + 1) % histogramBean.getCycle();
            // Same three gap cases as the future branch, using the row's getCycle() and
            // getPeriod() in place of cycleLength and periodLength.
            if (histogramBean.getCycle() - histogramBean.getPeriod() > 19) {
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInHistory > histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod()) {
                    dayInfo.width = 2;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                } else if (dayInHistory > histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod() + 10) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19);
                    if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    // Late normal height here is dayInHistory - period - (gap - 9), which equals
                    // the future branch's dayInCycle - period - (gap - 19) - 10; the cycle's last
                    // day gets 9 in both.
                    dayInfo.width = 2;
                    if (dayInHistory == 0) {
                        dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                    } else {
                        dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                    }
                }
            } else if (histogramBean.getCycle() - histogramBean.getPeriod() > 9 && histogramBean.getCycle() - histogramBean.getPeriod() <= 19) {
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInHistory > histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 9 + histogramBean.getPeriod()) {
                    // Window days call calculateDayOffset with the row's own cycle and period, so
                    // past windows use their recorded lengths.
                    dayInfo.width = 1;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                    calculateDayOffset(date, dayInfo, histogramBean.getCycle(), histogramBean.getPeriod(), dayInHistory - histogramBean.getPeriod());
                    return dayInfo;
                }
                dayInfo.width = 2;
                if (dayInHistory == 0) {
                    dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                } else {
                    dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                }
            } else {
                if (histogramBean.getCycle() - histogramBean.getPeriod() > 9) {
                    return dayInfo;
                }
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                }
                dayInfo.width = 2;
                if (dayInHistory == 0) {
                    dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod();
                } else {
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                }
            }
        } else {
            // 在上一次经期开始与参考日之间的日历，使用当前经期长度
            if (cycleLength - nowPeriodLength <= 19) {
                // Current cycle, from lastDate up to lastDate + cycleLength: the same cases with
                // nowPeriodLength. A period shortened with btn_period_remove therefore changes
                // only this cycle, and later cycles keep periodLength.
                if (cycleLength - nowPeriodLength > 9 && cycleLength - nowPeriodLength <= 19) {
                    // 本地经期
                    if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    } else if (dayInCycle > nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 9 + nowPeriodLength) {
                        dayInfo.width = 1;
                        dayInfo.height = dayInCycle - nowPeriodLength;
                        calculateDayOffset(date, dayInfo, cycleLength, nowPeriodLength, dayInCycle - nowPeriodLength);
                        Log.e("1904", "------");
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - nowPeriodLength) - (cycleLength - nowPeriodLength - 9);
                    } else {
                        dayInfo.height = dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 9);
                    }
                } else {
                    if (cycleLength - nowPeriodLength > 9) {
                        return dayInfo;
                    }
                    if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = cycleLength - nowPeriodLength;
                    } else {
                        dayInfo.height = dayInCycle - nowPeriodLength;
                    }
                }
            } else {
                // 周期与经期之差大于 19 天
                if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInCycle;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInCycle > nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 19 + nowPeriodLength) {
                    dayInfo.width = 2;
                    dayInfo.height = dayInCycle - nowPeriodLength;
                } else if (dayInCycle > cycleLength - nowPeriodLength - 19 + nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 19 + nowPeriodLength + 10) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19);
                    if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - nowPeriodLength) - (cycleLength - nowPeriodLength - 19);
                    } else {
                        dayInfo.height = (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19));
                    }
                    dayInfo.height = dayInfo.height - 10;
                }
            }
        }
        // Reached only by days no branch returned for, which are the normal days. Their padding
        // comes from getWeekdayFactor(date) rather than a window base.
        dayInfo.padding = DateUtils.getWeekdayFactor(date);
        return dayInfo;
    }

    /**
     * Start-up order matters. lastDate is moved forward and history rows written first; then come
     * the label map, the panel listener, refreshPeriodState, setupCalendar and loadCycleData, and
     * only then scrollToCalendar, whose select listeners read the timestamps loadCycleData fills.
     * loadingDialog is created after all of that.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取屏幕信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.e("1906", "height: " + dm.heightPixels + " , width: " + dm.widthPixels);
        String savedLastDate = AppSettings.getString("lastDate", null);

        int savedCycleLength = AppSettings.getInt("cycleLength", 0);
        int savedPeriodLength = AppSettings.getInt("periodLength", 0);
        // First launch: lastDate moves forward by whole cycles without writing history rows, and
        // nowPeriodLength starts equal to periodLength. cycleLength must not be 0 here because it
        // is a divisor.
        if (!AppSettings.getBoolean("isNotFirstInto", false)) {// app第一次启动
            // 判断是否过了两个周期
            if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0) * 2) {
                // After two or more whole cycles, lastDate moves by floor(days / cycleLength)
                // whole cycles; 60 days with cycleLength 28 moves it 56 days.
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, (DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0)) * AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
            } else if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0)) {
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
            }
            AppSettings.putInt("nowPeriodLength", savedPeriodLength);
            AppSettings.putBoolean("isNotFirstInto", true);
        }else {
            // 判断是否过了两个周期
            if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0) * 2) {
                // Later launches do the same move but first save one HistogramBean per skipped
                // cycle. 60 days with cycleLength 28 writes rows starting at the old lastDate and
                // 28 days later, then lastDate moves 56 days.
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, (DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0)) * AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
                Log.e("2006", "forGap: " + DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0));
                for (int i = 0; i < DateUtils.daysSinceToday(savedLastDate) / AppSettings.getInt("cycleLength", 0); i++) {
                    String realLastDate = DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0) * i);
                    Log.e("2006", "realLastDate: " + realLastDate);
                    HistogramBean histogramBean = new HistogramBean();
                    histogramBean.setMonth(realLastDate);
                    histogramBean.setCycle(savedCycleLength);
                    histogramBean.setPeriod(savedPeriodLength);
                    // cycleNum and the first ovulation day follow the gap. Above 19 the window
                    // starts gap - 19 + period days in, the 10th day for 28/5. From 10 to 19 it
                    // starts right after the period. At 9 or less there is no window and cycleNum
                    // is 2.
                    int gap = savedCycleLength - savedPeriodLength;
                    if (gap > 19) {
                        histogramBean.setCycleNum(4);
                        histogramBean.setOvulationFirstDay(DateUtils.addDays(realLastDate, gap - 19 + savedPeriodLength));
                    } else if (gap > 9) {
                        histogramBean.setCycleNum(3);
                        histogramBean.setOvulationFirstDay(DateUtils.addDays(realLastDate, savedPeriodLength));
                    } else {
                        histogramBean.setCycleNum(2);
                    }
                    histogramBean.save();
                }
            } else if (DateUtils.daysSinceToday(savedLastDate) >= AppSettings.getInt("cycleLength", 0)) {
                // Exactly one elapsed cycle: one row for the old lastDate is saved and lastDate
                // moves forward by one cycle.
                AppSettings.putString("lastDate", DateUtils.addDays(savedLastDate, AppSettings.getInt("cycleLength", 0)));// lastDate修改为下个月经期首日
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
        StoragePaths.valueMap.clear();
        boolean lacksPermissions = false;
        for (final String permission : calendarPermissions) {
            boolean lacksPermission = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
            if (lacksPermission) {
                lacksPermissions = true;
                break;
            }
        }
        Log.e("1907", "lacksPermissions: " + lacksPermissions);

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
        // Slide offset 0 means the panel is collapsed and the week strip shows; any other offset
        // shows the month view.
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("1904", "onPanelSlide, offset " + slideOffset);
                if (slideOffset == 0) {
                    ll_calendar_week.setVisibility(View.VISIBLE);
                    ll_calendar_month.setVisibility(View.GONE);
                } else {
                    ll_calendar_week.setVisibility(View.GONE);
                    ll_calendar_month.setVisibility(View.VISIBLE);
                }
                // Offset 1, fully expanded, hides the centre block and the add button. In both
                // states the free-ad icon is shown for non-pro users when ads are allowed and
                // today is not a free day.
                if (slideOffset == 1) {
                    csl_home_center.setVisibility(View.GONE);
                    rl_home_add.setVisibility(View.GONE);
                    if (!AppSettings.getBoolean("isPro", false)) {
                        if (DateUtils.shouldShowAd()) {
                            if (!DateUtils.isFreeDayToday()) {
                                iv_free_ad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    csl_home_center.setVisibility(View.VISIBLE);
                    if (!AppSettings.getBoolean("isPro", false)) {
                        if (DateUtils.shouldShowAd()) {
                            if (!DateUtils.isFreeDayToday()) {
                                iv_free_ad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    rl_home_add.setVisibility(View.VISIBLE);
                }
                // Alpha follows the slide, so offset 0.25 leaves the centre block and the add
                // button at 0.75 opacity.
                csl_home_center.setAlpha(1.0f - slideOffset);
                rl_home_add.setAlpha(1.0f - slideOffset);

                if (!AppSettings.getBoolean("isPro", false)) {
                    if (DateUtils.shouldShowAd()) {
                        DateUtils.isFreeDayToday();
                    }
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.e("1904", "onPanelStateChanged " + newState.toString());
                // Only the COLLAPSED state sets firstSlide, and it is written only the first time.
                if (!newState.toString().equals("EXPANDED") && newState.toString().equals("COLLAPSED")) {
                    Log.e("1904", "firstSlide: " + AppSettings.getBoolean("firstSlide", false));
                    if (!AppSettings.getBoolean("firstSlide", false)) {
                        AppSettings.putBoolean("firstSlide", true);
                    }
                }
            }
        });

        calendarView.b();
        // Item height comes from the home_log_item_height dimension.
        calendarView.setCalendarItemHeight((int) getResources().getDimension(R.dimen.home_log_item_height));

        Calendar calendar = Calendar.getInstance();
        // selectedDate starts as today, unpadded. Calendar.MONTH is 0-based, hence the + 1.
        selectedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        refreshPeriodState();
        setupCalendar();
        loadCycleData();
        // Both calendars are scrolled only after loadCycleData, because their select listeners
        // read timestamps by index and call getDayInfo for the week ahead.
        calendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

        tv_home_day.setText(DateUtils.toDottedDate(selectedDate));
        // 日历的初始时间
        List<HistogramBean> historyRecords = DataSupport.findAll(HistogramBean.class);
        // The calendars start at day 1 of the year and month of the first history row, or of
        // lastDate when there are no rows. Earlier days are out of range, which matches the
        // currentMonth lower bound in the select listeners.
        if (historyRecords.size() != 0) {
            HistogramBean histogramBean = historyRecords.get(0);
            String month = histogramBean.getMonth();
            String[] split = month.split("-");
            mCalendarView.setRange(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
            calendarView.setRange(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
        } else {
            if (!TextUtils.isEmpty(lastDate)) {
                String[] split = lastDate.split("-");
                calendarView.setRange(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
                mCalendarView.setRange(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1, 2099, 12, 31);
            }
        }

        // VIP处理按钮
        if (!AppSettings.getBoolean("isPro", false)) {
            // The close-vip icon shows at most once a day. Tapping it stores today's date in
            // proTip, and it stays hidden while proTip equals today.
            if (DateUtils.shouldShowAd()) {
                if (TextUtils.isEmpty(AppSettings.getString("proTip", "")) || !AppSettings.getString("proTip", "").equals(DateUtils.millisToDateString(System.currentTimeMillis()))) {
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

        // If checkOrderForHome reports success, the pro dialog opens just as after a purchase.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_APP_ID", "YOUR_APP_SECRET", "pregnancy_tracker_vip", "备孕小助手VIP", BFYConfig.getOtherParamsForKey("money", "39"), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                HomeActivity.showProDialog(HomeActivity.this);
            }
        });

        // Created only after setupCalendar and loadCycleData have run; those reach the dialog only
        // through null checks.
        loadingDialog = new LoadingDialog(this, R.style.loading_progress);// 自定义背景和样式
        loadingDialog.messageView.setText("loading...");// 设置内容

        if (!AppSettings.getBoolean("isPro", false)) {
            if (DateUtils.shouldShowAd()) {
                // Non-pro users with ads allowed see the unlock dialog at start when padDate of
                // today is not in lockDay.
                if (!AppSettings.getString("lockDay", "").contains(DateUtils.padDate(selectedDate))) {
                    showUnlockDialog(selectedDate);
                }
            }
        }
    }

    /**
     * A calendar day carrying a scheme: its colour and its text ("0" period, "1" ovulation).
     */
    public final com.haibin.calendarview.Calendar buildRecord(int year, int month, int day, int color, String scheme, boolean sign) {
        // setupCalendar and refreshCalendarScheme build two equal records per date, one for its
        // toString() key and one as the map value.
        com.haibin.calendarview.Calendar record = new com.haibin.calendarview.Calendar();
        record.setYear(year);
        record.setMonth(month);
        record.setDay(day);
        record.setSchemeColor(color);
        record.setScheme(scheme);
        record.setSign(sign);
        return record;
    }

    // 根据周期长度与经期长度之差及周期序号设置当日数值，差值不在1到10之间时不做处理
    public final void calculateDayOffset(String lastDate, RecordInfo record, int cycleLength, int periodLength, int cycleNum) {
        // Sets padding for a window day in the gap 10 to 19 case. The switch key is gap - 9, which
        // is the window length from 1 to 10, and cycleNum is the day's 1-based index in the
        // window. The 85 base sits on the day isFertileDay accepts and the others fall away from
        // it.
        switch (cycleLength - periodLength - 9) {
            // A window of one day always gets the 85 base.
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
            // From key 7 on, index 1 is not listed and takes the final 30 base. For gap 16 (key
            // 7), day 3 gets 85, days 2 and 4 get 75, day 5 gets 60, day 6 gets 45, and days 1 and
            // 7 get 30.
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
            // Key 10, gap 19: index 6 gets 85, with 41, 52, 63 and 75 rising before it and 75, 60,
            // 45 and 30 falling after. Index 1 gets 30.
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

    /**
     * Runs the remotely configured prompts after super. A score-or-share window opens
     * showInvitedDialog on share, the notification prompt follows, and an update check opens
     * showUpdateDialog. For non-pro users a home pop ad is shown 500 ms later when PopAd is on,
     * today is not a free day and ads are allowed.
     */
    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        BFYMethod.showScoreOrShare(this, null, new BFYMethodListener.GetActiveWindowResult() {
            @Override
            public void onResult(ShowActiveWindowType showActiveWindowType) {
                if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeScore) {
                    //去评分

                } else if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeShare) {
                    //去分享
                    showInvitedDialog();
                }
            }

        });
        BFYMethod.isShowNotification(this);

        BFYMethod.getUpdateType(true, false, new BFYMethodListener.GetUpdateResult() {
            @Override
            public void onResult(ShowUpdateType showUpdateType) {
                // ShowUpdateTypeForceUpdate opens the forced form; any other non-None type opens
                // the closable form.
                if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                    showUpdateDialog(showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
                }
            }
        });

        if (!AppSettings.getBoolean("isPro", false) && !DateUtils.isFreeDayToday() && BFYConfig.getOtherParamsForKey("PopAd", "on").equals("on") && DateUtils.shouldShowAd()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed post checks isFinishing, so no pop ad is requested for an
                    // activity already closing.
                    if (HomeActivity.this.isFinishing()) {
                        return;
                    }
                    BFYAdMethod.showHomePopAd(HomeActivity.this, BFYConfig.getAdServer(),
                            BFYConfig.getOtherParamsForKey("adJson", ""),
                            AppSettings.getBoolean("isPro", false),
                            BFYConfig.getOtherParamsForKey("PopAd", "off"), new HomePopAdCallback() {
                                @Override
                                public void onRequestAd() {
                                }

                                @Override
                                public void onShowHomePopAd() {
                                }

                                @Override
                                public void onClickClose() {

                                }

                                @Override
                                public void onCompleteHomePopAd() {
                                }


                                @Override
                                public void getPopAdSuccess(boolean isClick) {
                                }
                            });
                }
            }, 500);

        }
    }

    /**
     * Rebuilds dayBeans and timestamps for every day from currentMonth to seven months after
     * selectedDate, then shows the selected day's state. It clears timestamps but not dayBeans, so
     * callers clear dayBeans first. Otherwise the new entries land after the old ones and the
     * indexes no longer match. setupCalendar always runs just before it.
     */
    public final void loadCycleData() {
        Log.e("1912", "==== start ====");
        cycleLength = AppSettings.getInt("cycleLength", 0);
        lastDate = AppSettings.getString("lastDate", null);
        List<HistogramBean> sumBeans = DataSupport.findAll(HistogramBean.class);
        if (sumBeans.size() != 0) {
            HistogramBean bean = sumBeans.get(0);
            currentMonth = bean.getMonth();
        } else {
            currentMonth = lastDate;
        }
        periodLength = AppSettings.getInt("periodLength", 0);
        nowPeriodLength = AppSettings.getInt("nowPeriodLength", 0);
        timestamps.clear();
        // Each date becomes one getDayInfo call, which adds one timestamp. The dates must come in
        // ascending order for dayBeans and timestamps to stay aligned after timestamps is sorted.
        List<String> formatDates = DateUtils.getDatesBetween(currentMonth, DateUtils.addMonths(selectedDate, 7));
        for (int i = 0; i < formatDates.size(); i++) {
            dayBeans.add(getDayInfo(formatDates.get(i)));
        }
        Collections.sort(timestamps);
        // The index is selectedDate's day offset from currentMonth. That holds while the range
        // starts at currentMonth with one entry per day. A selectedDate before currentMonth would
        // give a negative index and showDayState would throw.
        showDayState(DateUtils.daysBetween(currentMonth, selectedDate));

        // A rebuild may leave the loading dialog up, so it is closed here. The null check covers
        // the call from initView, where the dialog does not exist yet.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Finishes the action that asked for a permission. Storage results under STORAGE_REQUEST_CODE
     * save or share shareCardBitmap. A READ_PHONE_STATE result runs the payment chosen by payType.
     * Any other single-permission result also goes to save or share.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("1907", "permissions: " + permissions.length);
        // Only the first permission is checked.
        if (requestCode == STORAGE_REQUEST_CODE) {
            // Results for other permissions under this code are ignored. The length check on
            // permissions also protects grantResults[0], since both arrays have the same length.
            if (permissions.length <= 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // shareAction 1 saves the image and 2 shares it. Any other value does nothing.
                if (shareAction == 1) {
                    if (shareCardBitmap == null) {
                        return;
                    }
                    try {
                        // The album save names the file by the current millis with .png, then
                        // toasts success or failure.
                        String imageName = System.currentTimeMillis() + ".png";
                        DateUtils.saveBitmap(shareCardBitmap, imageName, HomeActivity.this);
                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        if (shareAction == 2) {
                            // Sharing writes a .jpeg, reads it back from the Pictures folder under
                            // getStorageRoot and inserts it into MediaStore. The content URI
                            // returned goes into the send intent, and a null URI becomes an
                            // IOException and the share-failure toast.
                            String imageName = System.currentTimeMillis() + ".jpeg";
                            DateUtils.saveBitmap(shareCardBitmap, imageName, HomeActivity.this);
                            Bitmap bitmap = BitmapFactory.decodeFile(DateUtils.getStorageRoot() + "/Pictures/" + imageName);
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
                            if (url == null) throw new IOException("picture not inserted");
                            Uri uri = Uri.parse(url);
                            //分享
                            Intent intent = new Intent();
                            // The grant flags let the receiving app read the content URI in
                            // EXTRA_STREAM.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only single-permission results continue; every length other than 1 returns.
            if (permissions.length <= 0 || permissions.length != 1) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // payType 2 starts a purchase and 1 restores one. Other values do nothing.
                    if (payType == 2) {
                        payUnlock();
                    } else if (payType == 1) {
                        // Restoring uses the same PaySuccessListener as restorePurchase.
                        PayUtil.restorePay(HomeActivity.this, new PaySuccessListener(HomeActivity.this));
                    }
                } else {
                    Toast.makeText(HomeActivity.this, getResources().getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any single permission other than READ_PHONE_STATE falls into the save/share
                // handling, again chosen by shareAction.
                if (shareAction == 1) {
                    if (shareCardBitmap == null) {
                        return;
                    }
                    try {
                        String imageName = System.currentTimeMillis() + ".png";
                        // Same album save as the storage branch, followed by a media-scanner
                        // broadcast for the saved path. Here an IOException is only logged, with
                        // no toast.
                        DateUtils.saveBitmap(shareCardBitmap, imageName, HomeActivity.this);
                        // Tell the media scanner about the new file so it shows up in the gallery
                        String path = DateUtils.getPicturesDir(HomeActivity.this) + imageName;
                        File fileUrl = new File(path);
                        Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(fileUrl);
                        intentBroadcast.setData(uri);
                        sendBroadcast(intentBroadcast);
                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (shareAction == 2) {
                            String imageName = System.currentTimeMillis() + ".png";
                            // This share uses the file's path parsed with Uri.parse as the stream
                            // extra, and an IOException is only logged.
                            DateUtils.saveBitmap(shareCardBitmap, imageName, HomeActivity.this);
                            String path = DateUtils.getPicturesDir(HomeActivity.this) + imageName;
                            File imageFile = new File(path);
                            //分享
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND); //发送
                            intent.setType("image/*");  // 图片格式
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageFile.toString()));
                            startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Reads the cycle settings, wires the calendar listeners and shows the records for
     * selectedDate. It then rebuilds the period and ovulation dates for both calendars and deletes
     * empty records dated outside a period. dateFormat, periodDates, dateList, timestamps
     * and dayBeans must be set before it runs.
     */
    public final void setupCalendar() {
        cycleLength = AppSettings
                .getInt("cycleLength", 0);
        lastDate = AppSettings
                .getString("lastDate", null);

        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        currentMonth = hiList.size() != 0 ?
                hiList.get(0).getMonth() : lastDate;
        // currentMonth and cycleLength are also published in the static fields
        // StoragePaths.currentTag and StoragePaths.currentIndex.
        StoragePaths.currentTag = currentMonth;
        StoragePaths.currentIndex = cycleLength;

        periodLength = AppSettings
                .getInt("periodLength", 0);

        nowPeriodLength = AppSettings
                .getInt("nowPeriodLength", 0);

        // cycleState mirrors the cycleNum that history rows get: 4, 3 or 2 by the gap measured
        // with nowPeriodLength.
        if (cycleLength - nowPeriodLength > 19) {
            cycleState = 4;
        } else if ((cycleLength - nowPeriodLength) > 9 && (cycleLength - nowPeriodLength) <= 19) {
            cycleState = 3;
        } else if (cycleLength - nowPeriodLength <= 9) {
            cycleState = 2;
        }

        Calendar calendar = Calendar.getInstance();
        // todayMonth is "year-month" without padding. That is the form compareMonths receives
        // together with year + "-" + month in the month listener.
        todayMonth = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        mCalendarView.setNotSelectDate(currentMonth);
        calendarView.setNotSelectDate(currentMonth);
        // calendarView's month changes are ignored; only mCalendarView's month listener repaints
        // the schemes.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
            }
        });
        // Week scrolling extends the loaded range. The shown week plus the seven days after it are
        // checked, and every day later than the last timestamp gets a RecordInfo appended, so both
        // lists keep growing in date order.
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<com.haibin.calendarview.Calendar> weekCalendars) {
                Log.e("1904", "weekCalendars: " + weekCalendars.size());
                Log.e("1904", "selectDate: " + selectedDate);
                // calendar is the instance taken when setupCalendar ran, so today here is the day
                // of the last rebuild, not a fresh reading.
                String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                Log.e("1904", "today: " + today);
                List<String> weekDays = new ArrayList<>();
                for (int i = 0; i < weekCalendars.size(); i++) {
                    String selectDate = weekCalendars.get(i).getYear() + "-" + weekCalendars.get(i).getMonth() + "-" + weekCalendars.get(i).getDay();
                    weekDays.add(selectDate);
                    if (selectDate.equals(today)) {
                        if (today.equals(selectedDate)) {
                        }
                    }
                }
                weekDays.addAll(DateUtils.getDatesBetween(DateUtils.addDays(weekDays.get(weekDays.size() - 1), 1), DateUtils.addDays(weekDays.get(weekDays.size() - 1), 7)));
                Log.e("1904", "weekDaysSize: " + weekDays.size());

                for (int i = 0; i < weekDays.size(); i++) {
                    // A RecordInfo is appended only for days later than the last timestamps
                    // entry. The list must be non-empty, because get(size() - 1) throws otherwise,
                    // and its last entry is treated as the latest timestamp.
                    if (DateUtils.parseToMillis(weekDays.get(i)) > timestamps.get(timestamps.size() - 1)) {
                        dayBeans.add(getDayInfo(weekDays.get(i)));
                    }
                }
                Log.e("1904", "dateTimeStampSize: " + timestamps.size());
            }
        });
        //设置点击事件
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Selection on calendarView. Dates before currentMonth are ignored. Otherwise
            // selectedDate is set, the theme images follow the day's scheme ("0" period, "1"
            // ovulation, anything else normal), and showDayState shows the lock state, the number
            // and the top texts for that day.
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
                String selectDate = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
                if (DateUtils.daysBetween(currentMonth, selectDate) < 0) {
                } else {
                    selectedDate = selectDate;
                    String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    if ("0".equals(calendarDay.getScheme())) { // 经期
                        rl_home_bg.setImageResource(R.mipmap.bg_home_period);
                        iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                        iv_edit_period_unlock.setImageResource(R.mipmap.btn_period_edit);
                        iv_edit_period.setImageResource(R.mipmap.btn_period_edit);
                        iv_home_lock.setImageResource(R.mipmap.icon_period_lock);
                        tv_home_lock.setTextColor(getResources().getColor(R.color.home_text_red));
                    } else if ("1".equals(calendarDay.getScheme())) { // 排卵期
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


                    // currentDay is the index of selectedDate in timestamps, with the last match
                    // winning. Without a match it stays 0, so the first loaded day is shown.
                    int currentDay = 0;
                    for (int i = 0; i < timestamps.size(); i++) {
                        if (DateUtils.parseToMillis(selectedDate) == timestamps.get(i)) {
                            currentDay = i;
                        }
                    }

                    isLocked = true;
                    showDayState(currentDay);

                    //由另一个日历联动触发时不再反向联动
                    if (isSliding) {
                        isSliding = false;
                    } else {
                        mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
                    }
                    // The week after selectedDate is loaded as well, starting one day after the
                    // last timestamp, so selecting near the end of the range extends it.
                    String afterLastDay = DateUtils.addDays(selectedDate, 7);
                    List<String> dateStringList = new ArrayList<>();
                    String daysAfter = DateUtils.addDays(DateUtils.millisToDateString(timestamps.get(timestamps.size() - 1)), 1);
                    Log.e("1904", "day: " + daysAfter);
                    dateStringList.addAll(DateUtils.getDatesBetween(daysAfter, afterLastDay));
                    for (int i = 0; i < dateStringList.size(); i++) {
                        if (DateUtils.parseToMillis(dateStringList.get(i)) > timestamps.get(timestamps.size() - 1)) {
                            dayBeans.add(getDayInfo(dateStringList.get(i)));
                        }
                    }
                    Log.e("1904", "dateTimeStampSize: " + timestamps.size());
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {

            }
        });
        // Only year changes and calendar intercepts go to this activity, and both handlers do
        // nothing.
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        //滑动月份
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            // Month listener on mCalendarView. compareMonths of the shown month against todayMonth
            // decides the action: 0 repaints the schemes; 1 repaints and swaps the about icon for
            // the go-to-today text; 2 only swaps the icons; any other value returns.
            @Override
            public void onMonthChange(int year, int month) {
                Log.e("1903", "year: " + year + " , month: " + month);
                String selectMonth = year + "-" + month;
                String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                if (DateUtils.compareMonths(selectMonth, todayMonth) == 0) {
                    if (selectedDate.equals(today)) {

                    }
                    refreshCalendarScheme(HomeActivity.this, year, month);
                } else {
                    if (DateUtils.compareMonths(selectMonth, todayMonth) == 1) {
                        refreshCalendarScheme(HomeActivity.this, year, month);
                    } else if (DateUtils.compareMonths(selectMonth, todayMonth) != 2) {
                        return;
                    }
                    iv_about.setVisibility(View.GONE);
                    tv_log_today.setVisibility(View.VISIBLE);
                }
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Main selection handler. After the lower-bound check and the double-tap test it
            // stores the new selectedDate, loads the next week and scrolls calendarView with
            // isSliding set. It then fills the top texts and buttons from history rows (before
            // lastDate), the current cycle with nowPeriodLength, or later cycles with
            // periodLength.
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
                Log.e("1904", "text: " + calendarDay.getScheme());
                Log.e("1904", "isSign: " + calendarDay.isSign());
                String selectDate = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
                if (DateUtils.daysBetween(currentMonth, selectDate) < 0) {

                } else {
                    long currentTime = System.currentTimeMillis();
                    String toDay = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    // A double tap needs four things: the same date as the previous selection,
                    // less than 500 ms since lastSelectTime, a user click, and daysBetween(toDay,
                    // selectedDate) <= 0. selectedDate still holds the previous selection here,
                    // because it is overwritten only after this check.
                    if (selectedDate.equals(selectDate)
                            && Math.abs(currentTime - lastSelectTime) < 500
                            && isClick
                            && DateUtils.daysBetween(toDay, selectedDate) <= 0) {
                        //双击事件
                        List<SymptomBean> currentDateBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                        // With no record yet, a double tap opens RecordActivity for the date. With
                        // a record it opens the add-symptoms dialog unless one is already showing.
                        if (currentDateBeans == null || currentDateBeans.size() == 0) {
                            // addPending is set before RecordActivity starts; onResume clears it.
                            if (addPending) return;
                            addPending = true;
                            Intent intent = new Intent(HomeActivity.this, RecordActivity.class);
                            intent.putExtra("selectDate", selectedDate);
                            // isPeriod is true when the date lies fewer than nowPeriodLength days
                            // after lastDate; nowPeriodLength 5 covers offsets 0 to 4. Dates
                            // before lastDate are checked against the getPeriod() of the
                            // HistogramBean row for findNearestMonth().
                            if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                                if (DateUtils.daysBetween(lastDate, selectedDate) >= nowPeriodLength) {
                                    //不是经期
                                    intent.putExtra("isPeriod", false);
                                } else {
                                    intent.putExtra("isPeriod", true);
                                }
                            } else {
                                //在历史月份中
                                List<HistogramBean> histogramBeans = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class);
                                // A HistogramBean row whose month equals findNearestMonth() must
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
                    // lastSelectTime and selectedDate are updated on every selection, double tap
                    // or not. The 500 ms window is therefore measured from the previous selection.
                    lastSelectTime = System.currentTimeMillis();
                    selectedDate = selectDate;
                    tv_home_day.setText(DateUtils.toDottedDate(selectedDate));
                    String afterLastDay = DateUtils.addDays(selectedDate, 7);
                    List<String> dateStringList = new ArrayList<>();
                    // As in calendarView's week listener, the days up to a week past the selection
                    // are appended after the last loaded day, so the lists stay ahead of the
                    // selection.
                    String lastDays = DateUtils.addDays(DateUtils.millisToDateString(timestamps.get(timestamps.size() - 1)), 1);
                    Log.e("1904", "afterLastDay: " + lastDays);
                    dateStringList.addAll(DateUtils.getDatesBetween(lastDays, afterLastDay));
                    for (int i = 0; i < dateStringList.size(); i++) {
                        if (DateUtils.parseToMillis(dateStringList.get(i)) > timestamps.get(timestamps.size() - 1)) {
                            dayBeans.add(getDayInfo(dateStringList.get(i)));
                        }
                    }
                    //由本日历联动另一个日历
                    isSliding = true;

                    // isSliding was set first, so calendarView's select listener, reacting to this
                    // scroll, clears it instead of scrolling mCalendarView back.
                    calendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]), Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

                    // Dates before lastDate + cycleLength are either history (before lastDate) or
                    // the current cycle. Later dates go to the else branch, which uses predicted
                    // cycles.
                    if (DateUtils.daysBetween(DateUtils.addDays(lastDate, cycleLength), selectDate) < 0) {

                        if (DateUtils.daysBetween(lastDate, selectDate) < 0) {

                            // The row is the one findNearestMonth picks for selectedDate, which
                            // now equals selectDate.
                            List<HistogramBean> histogramBeans = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class);
                            HistogramBean histogramBean = histogramBeans.get(0);
                            Log.e("1904", "----====: " + histogramBeans.size());
                            // The label type follows the scheme string painted on the day; the day
                            // numbers come from the row's start, cycle and period.
                            if ("0".equals(calendarDay.getScheme())) { //经期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                                // Period day counted inside the row's cycle: a date 2 days after
                                // the row start shows day 3.
                                int temp = (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle();
                                HomeActivity.this.refreshTopTexts(temp, temp, 0);
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                                btn_period_today.setVisibility(View.GONE);
                                tv_no_record.setVisibility(View.GONE);
                            } else if ("1".equals(calendarDay.getScheme())) { //排卵期

                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);

                                if (histogramBean.getCycleNum() == 4) {
                                    // For cycleNum 4 the first argument is cycleDay - period -
                                    // (cycle - period - 19), which reduces to cycleDay - cycle +
                                    // 19. That is the 1-based position inside the 10-day window:
                                    // with cycle 28, day 10 gives 1 and day 19 gives 10. When
                                    // isFertileDay is true the state is 3, the ovulation day;
                                    // otherwise it is 1.
                                    if (!isFertileDay(histogramBean.getCycle(), histogramBean.getPeriod(), ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                            - (histogramBean.getCycle() - histogramBean.getPeriod() - 19))) {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                                - (histogramBean.getCycle() - histogramBean.getPeriod() - 19), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
                                                - (histogramBean.getCycle() - histogramBean.getPeriod() - 19), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 3);
                                    }

                                } else if (histogramBean.getCycleNum() == 3) {
                                    // cycleNum 3: the window index is the day after the period.
                                    // With cycle 25 and period 9, cycle day 12 gives 3, which
                                    // isFertileDay accepts for gap 16, so it shows as the
                                    // ovulation day.
                                    if (isFertileDay(histogramBean.getCycle(), histogramBean.getPeriod(), ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()))) {
                                        //排卵日
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod(), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 3);
                                    } else {
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
                                                , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 1);
                                    }
                                }
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                                btn_period_today.setVisibility(View.GONE);
                                tv_no_record.setVisibility(View.GONE);
                            } else { //默认
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                                // cycleNum 4 normal days. Early ones, up to gap - 19 days after
                                // the period, count from the period's end and keep
                                // btn_period_remove. Later ones restart after the 10-day window
                                // and show btn_period_get. With cycle 28 and period 5, cycle day 7
                                // is Normal day 2 and day 20 is Normal day 1.
                                if (histogramBean.getCycleNum() == 4) {
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() != 0) {
                                        if (((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()) <= (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) {
                                            HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod())
                                                    , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                            btn_period_remove.setVisibility(View.VISIBLE);
                                            btn_period_get.setVisibility(View.GONE);
                                            btn_period_today.setVisibility(View.GONE);
                                            tv_no_record.setVisibility(View.GONE);
                                        } else {
                                            HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod()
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
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) - histogramBean.getPeriod()
                                                        - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 10,
                                                histogramBean.getCycle(),
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                        btn_period_today.setVisibility(View.GONE);
                                        tv_no_record.setVisibility(View.GONE);
                                    }

                                } else if (histogramBean.getCycleNum() == 3) {
                                    // cycleNum 3 normal days count from the end of the window of
                                    // gap - 9 days. With cycle 25 and period 9, cycle day 17 is
                                    // Normal day 1 and the last day is Normal day 9.
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() == 0) {
                                        //当前周期最后一天
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1)
                                                        - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9))
                                                , (histogramBean.getCycle()),
                                                2);
                                    } else {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9))
                                                , (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                    tv_no_record.setVisibility(View.GONE);
                                } else {
                                    // cycleNum 2 has no window: normal days are counted from the
                                    // end of the period, and the last day uses the unreduced
                                    // number.
                                    if ((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() != 0) {
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle() - histogramBean.getPeriod(), (DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) % histogramBean.getCycle(), 2);
                                    } else {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(histogramBean.getMonth(), selectDate) + 1) - histogramBean.getPeriod())
                                                , histogramBean.getCycle(), 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                    tv_no_record.setVisibility(View.GONE);
                                }

                            }

                            // Records are shown only when daysSinceToday(selectDate) is 0 or more.
                            // saveSymptomRecords runs first, so the record read back is the one
                            // left after its flow and cleanup rules.
                            if (DateUtils.daysSinceToday(selectDate) >= 0) {

                                HomeActivity.this.saveSymptomRecords();

                                List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                                if (tempBeans != null && tempBeans.size() != 0) {
                                    Log.e("1904", "size: " + tempBeans.size());
                                    iv_add.setVisibility(View.GONE);
                                    // Only the first SymptomBean for the date is shown.
                                    // buildIcons runs before the adapters that read symptomList
                                    // and moodList are built.
                                    HomeActivity.this.buildIcons(tempBeans.get(0));
                                    rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                    LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                    manager.setOrientation(RecyclerView.HORIZONTAL);
                                    moodlist_recyclerview.setLayoutManager(manager);
                                    adapter = new MoodAdapter(HomeActivity.this, symptomList, new ActionCallback() {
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

                                    // The second row appears only when buildIcons overflowed into
                                    // moodList.
                                    if (moodList.size() != 0) {

                                        moodlist_second_recyclerview.setVisibility(View.VISIBLE);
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
                            // When the selection is today, refreshPeriodState rewrites the top
                            // texts and buttons from today's cycle day, replacing what the branch
                            // above set.
                            if (DateUtils.daysSinceToday(selectDate) == 0) {

                                HomeActivity.this.refreshPeriodState();

                            } else {
                                iv_about.setVisibility(View.GONE);
                                tv_log_today.setVisibility(View.VISIBLE);

                            }
                            // Non-negative offsets end the handler here. Negative ones go on to
                            // the final block, which hides both period buttons and shows
                            // btn_period_today and tv_no_record.
                            if (DateUtils.daysSinceToday(selectDate) >= 0) {
                                if (DateUtils.daysSinceToday(selectDate) <= 0) {
                                    return;
                                }
                                tv_log_today.setVisibility(View.VISIBLE);
                                iv_about.setVisibility(View.GONE);
                                return;
                            }

                        } else { //当前周期内
                            // Current cycle: day numbers count from lastDate with nowPeriodLength,
                            // and the day's scheme decides between period, ovulation and normal.
                            if ("0".equals(calendarDay.getScheme())) { //经期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                                HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                        (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 0);
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                            } else if ("1".equals(calendarDay.getScheme())) { //排卵期
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
                                // cycleState 4 uses the 10-day window index, cycle day -
                                // cycleLength + 19. cycleState 3 counts from the day after the
                                // period. isFertileDay then picks state 3 for the ovulation day
                                // and state 1 for the rest.
                                if (cycleState == 4) {
                                    if (!isFertileDay(cycleLength, nowPeriodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                            - (cycleLength - nowPeriodLength - 19))) {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                - (cycleLength - nowPeriodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                - (cycleLength - nowPeriodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                    }
                                } else if (cycleState == 3) {
                                    if (!isFertileDay(cycleLength, nowPeriodLength, (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)) {
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                    } else {
                                        //排卵日
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                    }
                                }
                                btn_period_remove.setVisibility(View.VISIBLE);
                                btn_period_get.setVisibility(View.GONE);
                            } else { //默认
                                iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                                // cycleState 3 normal days count after the window, cycleState 2
                                // after the period. cycleState 4 splits into early normal days,
                                // which keep btn_period_remove, and late ones after the window,
                                // which show btn_period_get.
                                if (cycleState != 4) {
                                    if (cycleState == 3) {
                                        if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                            HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength - (cycleLength - nowPeriodLength - 9))
                                                    , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                        } else {
                                            HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1)
                                                            - nowPeriodLength - (cycleLength - nowPeriodLength - 9))
                                                    , cycleLength, 2);
                                        }
                                    } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                    } else {
                                        HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) - nowPeriodLength
                                                , cycleLength, 2);
                                    }
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    if (((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength) <= (cycleLength - nowPeriodLength - 19)) {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength)
                                                , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 2);
                                        btn_period_remove.setVisibility(View.VISIBLE);
                                        btn_period_get.setVisibility(View.GONE);
                                    } else {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - nowPeriodLength
                                                        - (cycleLength - nowPeriodLength - 19) - 10),
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) - nowPeriodLength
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
                                HomeActivity.this.saveSymptomRecords();
                                List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                                if (tempBeans != null && tempBeans.size() != 0) {
                                    Log.e("1904", "size: " + tempBeans.size());
                                    iv_add.setVisibility(View.GONE);
                                    HomeActivity.this.buildIcons(tempBeans.get(0));
                                    rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                    LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                    manager.setOrientation(RecyclerView.HORIZONTAL);
                                    moodlist_recyclerview.setLayoutManager(manager);
                                    adapter = new MoodAdapter(HomeActivity.this, symptomList, new ActionCallback() {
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

                                        moodlist_second_recyclerview.setVisibility(View.VISIBLE);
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

                                HomeActivity.this.refreshPeriodState();

                            } else {
                                iv_about.setVisibility(View.GONE);
                                tv_log_today.setVisibility(View.VISIBLE);
                            }
                            // A negative offset shows btn_period_today and tv_no_record in place
                            // of the period buttons. Every non-zero offset then shows the
                            // go-to-today text and returns, while today returns at once.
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

                        // Later cycles use periodLength and the day number modulo cycleLength, so
                        // a date two cycles ahead gets the same label as the same day one cycle
                        // ahead.
                        if ("0".equals(calendarDay.getScheme())) { //经期
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo);
                            int temp = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
                            HomeActivity.this.refreshTopTexts(temp, temp, 0);
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                        } else if ("1".equals(calendarDay.getScheme())) { //排卵期
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);

                            if (cycleLength - periodLength > 19) {
                                if (!isFertileDay(cycleLength, periodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                        - (cycleLength - periodLength - 19))) {
                                    HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                            - (cycleLength - periodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                } else {
                                    //排卵日
                                    HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength)
                                            - (cycleLength - periodLength - 19), (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                }
                            } else if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                                if (isFertileDay(cycleLength, periodLength, ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength))) {
                                    //排卵日
                                    HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength, (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    HomeActivity.this.refreshTopTexts((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength
                                            , (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            }
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                        } else { //默认
                            iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                            // Gap above 19: early normal days keep btn_period_remove, and later
                            // ones count after the window. On the last day of the cycle (modulo 0)
                            // the text is gap - (gap - 19) - 10 = 9.
                            if (cycleLength - periodLength > 19) {
                                if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    if (((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength
                                            <= (cycleLength - periodLength - 19)) {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength,
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength,
                                                2);
                                        btn_period_remove.setVisibility(View.VISIBLE);
                                        btn_period_get.setVisibility(View.GONE);
                                    } else {
                                        HomeActivity.this.refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength) - periodLength
                                                        - (cycleLength - periodLength - 19) - 10,
                                                (DateUtils.daysBetween(lastDate, selectDate) + 1) % (cycleLength),
                                                2);
                                        btn_period_remove.setVisibility(View.GONE);
                                        btn_period_get.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //当前周期最后一天
                                    HomeActivity.this.refreshTopTexts((cycleLength - periodLength
                                                    - (cycleLength - periodLength - 19) - 10),
                                            cycleLength,
                                            2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // In the 10-to-19 gap case, dayValue is cycleDay - cycleLength + 9
                                // and dayIndex is cycleDay. A smaller gap gives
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
                                    dayIndex = cycleDay;
                                } else if ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength != 0) {
                                    dayValue = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength - periodLength;
                                    dayIndex = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
                                } else {
                                    dayValue = cycleLength - periodLength;
                                    dayIndex = cycleLength;
                                }
                                HomeActivity.this.refreshTopTexts(dayValue, dayIndex, 2);
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                            }
                        }
                        btn_period_today.setVisibility(View.GONE);
                        tv_no_record.setVisibility(View.GONE);
                        // This branch reads the record without running saveSymptomRecords first.
                        if (DateUtils.daysSinceToday(selectDate) >= 0) {
                            List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                            if (tempBeans != null && tempBeans.size() != 0) {
                                Log.e("1904", "size: " + tempBeans.size());
                                iv_add.setVisibility(View.GONE);
                                HomeActivity.this.buildIcons(tempBeans.get(0));
                                rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
                                manager.setOrientation(RecyclerView.HORIZONTAL);
                                moodlist_recyclerview.setLayoutManager(manager);
                                adapter = new MoodAdapter(HomeActivity.this, symptomList, new ActionCallback() {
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

                                    moodlist_second_recyclerview.setVisibility(View.VISIBLE);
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
                        // Today gets refreshPeriodState. Any non-negative offset then swaps in the
                        // go-to-today text and returns, so only negative offsets reach the final
                        // block.
                        if (DateUtils.daysSinceToday(selectDate) == 0) {
                            HomeActivity.this.refreshPeriodState();

                        }
                        if (DateUtils.daysSinceToday(selectDate) >= 0) {
                            iv_about.setVisibility(View.GONE);
                            tv_log_today.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    //选择的日期早于今天
                    iv_about.setVisibility(View.GONE);
                    // Reached from the history and later-cycle branches for negative offsets: both
                    // period buttons are hidden in favour of btn_period_today and tv_no_record.
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.GONE);
                    btn_period_today.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.VISIBLE);
                    tv_log_today.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {

            }
        });
        // Initial icon rows for selectedDate, built the same way as in the month listener, so the
        // screen is filled before any selection.
        List<SymptomBean> tempBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
        if (tempBeans != null && tempBeans.size() != 0) {
            Log.e("1904", "size: " + tempBeans.size());
            iv_add.setVisibility(View.GONE);
            HomeActivity.this.buildIcons(tempBeans.get(0));
            rl_home_top_moodlist.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            moodlist_recyclerview.setLayoutManager(manager);
            adapter = new MoodAdapter(HomeActivity.this, symptomList, new ActionCallback() {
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

                moodlist_second_recyclerview.setVisibility(View.VISIBLE);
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
        // StoragePaths.periodDates and StoragePaths.ovulationDates are static lists, rebuilt from
        // scratch on every call.
        StoragePaths.periodDates.clear();
        StoragePaths.ovulationDates.clear();
        Log.e("1903", "dateSize: " + StoragePaths.periodDates.size());
        //经期日期
        for (int i = 0; i < Math.abs(DateUtils.daysSinceToday(DateUtils.addDays(dateFormat.format(new Date()), 124))) / cycleLength; i++) {
            // Predicted periods: the loop runs |daysSinceToday(today + 124)| / cycleLength times,
            // 4 for cycleLength 28 if that value is 124. Cycle i starts at lastDate + i *
            // cycleLength and lasts nowPeriodLength days when i is 0 and periodLength days after.
            String start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i);
            String end = DateUtils.addDays(start, (i == 0 ? AppSettings
                    .getInt("nowPeriodLength", 0) : AppSettings
                    .getInt("periodLength", 0)) - 1);
            StoragePaths.periodDates.addAll(DateUtils.getDatesBetween(start, end));
        }

        //编辑排卵日
        for (int i = 0; i < Math.abs(DateUtils.daysSinceToday(DateUtils.addDays(dateFormat.format(new Date()), 124))) / cycleLength; i++) {
            // Predicted windows follow getDayInfo's rules. For gap 10 to 19 they start right after
            // the period and last gap - 9 days; for a gap above 19 they start gap - 19 days after
            // it and last 10 days. Cycle 0 tests its gap with nowPeriodLength.
            String start, end;
            if (i == 0) {
                if ((cycleLength - nowPeriodLength) > 9 && cycleLength - nowPeriodLength <= 19) {

                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + (nowPeriodLength));
                    end = DateUtils.addDays(start, cycleLength - nowPeriodLength - 9 - 1);
                    StoragePaths.ovulationDates.addAll(DateUtils.getDatesBetween(start, end));
                } else if ((cycleLength - nowPeriodLength) > 19) {
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + ((cycleLength - periodLength - 19) + periodLength));
                    end = DateUtils.addDays(start, 9);
                    StoragePaths.ovulationDates.addAll(DateUtils.getDatesBetween(start, end));
                }
            } else {
                if ((cycleLength - periodLength) > 9 && cycleLength - periodLength <= 19) {
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + (periodLength));
                    end = DateUtils.addDays(start, cycleLength - periodLength - 9 - 1);
                    StoragePaths.ovulationDates.addAll(DateUtils.getDatesBetween(start, end));
                } else if ((cycleLength - periodLength) > 19) {
                    start = DateUtils.addDays(AppSettings.getString("lastDate", null), cycleLength * i + ((cycleLength - periodLength - 19) + periodLength));
                    end = DateUtils.addDays(start, 9);
                    StoragePaths.ovulationDates.addAll(DateUtils.getDatesBetween(start, end));
                }
            }
        }

        periodDates.clear();
        dateList.clear();
        Log.e("1904", "hiListSize: " + hiList.size());
        // Past periods and windows come from history rows. A period runs from the row start for
        // getPeriod() days. A window runs from ovulationFirstDay for 10 days (cycleNum 4) or gap -
        // 9 days (cycleNum 3). cycleNum 2 rows have none.
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                periodDates.addAll(DateUtils.getDatesBetween(hiList.get(i).getMonth(), DateUtils.addDays(hiList.get(i).getMonth(), hiList.get(i).getPeriod() - 1)));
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

        // Keys are each record's toString(). A later put with the same key replaces the earlier
        // one, so the order below sets priority: history periods, history windows, predicted
        // periods, and predicted windows last.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        if (periodDates.size() != 0) {
            for (int i = 0; i < periodDates.size(); i++) {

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

        if (StoragePaths.periodDates.size() != 0) {
            for (int i = 0; i < StoragePaths.periodDates.size(); i++) {

                String[] startDates = StoragePaths.periodDates.get(i).split("-");
                int currentStartYear = Integer.parseInt(startDates[0]);
                int currentStartMonth = Integer.parseInt(startDates[1]);
                int currentStartDay = Integer.parseInt(startDates[2]);
                if (calendar.get(Calendar.MONTH) + 1 == currentStartMonth) {
                    map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false).toString(),
                            buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false));
                } else {
                    map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false).toString(),
                            buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFFF878C, "0", false));

                }
            }
        }
        Log.e("1902", "datesOfOvulation: " + StoragePaths.ovulationDates.size() + " ,dates: " + StoragePaths.periodDates.size());
        if (StoragePaths.ovulationDates.size() != 0) {
            for (int i = 0; i < StoragePaths.ovulationDates.size(); i++) {
                String[] values = StoragePaths.ovulationDates.get(i).split("-");
                int currentStartYear = Integer.parseInt(values[0]);
                int currentStartMonth = Integer.parseInt(values[1]);
                int currentStartDay = Integer.parseInt(values[2]);
                map.put(buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false).toString(),
                        buildRecord(currentStartYear, currentStartMonth, currentStartDay, 0xFFA7C959, "1", false));
            }
        }
        // Both calendars get the same map, so their day colours stay in step.
        mCalendarView.setSchemeDate(map);
        calendarView.setSchemeDate(map);
        StoragePaths.symptomList = DataSupport.findAll(SymptomBean.class);
        Log.e("1904", "AppConstant.symptomBeans: " + StoragePaths.symptomList.size());
        //删除经期外没有任何记录的数据
        List<SymptomBean> symptomBeans = StoragePaths.symptomList;
        if (symptomBeans != null && symptomBeans.size() > 0) {
            for (int i = 0; i < StoragePaths.symptomList.size(); i++) {
                SymptomBean symptomBean = StoragePaths.symptomList.get(i);
                // canDelete is true for dates inside a period and false outside one or when no
                // history row is found. Only rows with it false and every field except flow empty
                // are deleted, so empty records on period days survive.
                boolean canDelete;
                // From lastDate on, a date is a period day when it lies fewer than nowPeriodLength
                // days after lastDate; earlier dates use their closest history row's getPeriod().
                if (DateUtils.daysBetween(lastDate, symptomBean.getDate()) >= 0) {
                    if (DateUtils.daysBetween(lastDate, symptomBean.getDate()) >= nowPeriodLength) {
                        canDelete = false;
                    } else {
                        canDelete = true;
                    }
                } else {
                    //在历史月份中
                    List<HistogramBean> histogramBeans = DataSupport.where("month=?", findClosestMonth(symptomBean.getDate())).find(HistogramBean.class);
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
                if (!canDelete && symptomBean.getLeucorrhea().equals("") && symptomBean.getMood().equals("") && symptomBean.getSex().equals("") && symptomBean.getNotes().equals("") && (symptomBean.getSymptoms() == null || symptomBean.getSymptoms().size() == 0) && (symptomBean.getMedicines() == null || symptomBean.getMedicines().size() == 0)) {
                    DataSupport.deleteAll(SymptomBean.class, "date=?", symptomBean.getDate());
                }
            }
        }
        // Reloaded after the deletes, so StoragePaths.symptomList reflects the table as it now is.
        StoragePaths.symptomList = DataSupport.findAll(SymptomBean.class);
        Log.e("1904", "AppConstant.symptomBeans: " + StoragePaths.symptomList.size());

    }

    /**
     * Shows the loaded day at position: the lock or unlock block, the number in tv_pregnancy,
     * selectDate and the top texts. position must be a valid index into both dayBeans and
     * timestamps, since the same index is read from each. Only the top texts depend on which of
     * the three cycle sources applies.
     */
    public final void showDayState(int position) {
        // The number is visible when the user is pro, ads are off, or lockDay contains the day's
        // name. The name is the date string getDayInfo received, while unlocking appends padDate
        // of a date, so both must share one format for the match.
        if (AppSettings.getBoolean(PREF_IS_PRO, false) == true || !DateUtils.shouldShowAd()
                || AppSettings.getString(PREF_LOCK_DAY, "").contains(dayBeans.get(position).name)) {
            csl_home_lock.setVisibility(View.GONE);//解锁状态
            csl_home_unlock.setVisibility(View.VISIBLE);
        } else {
            csl_home_lock.setVisibility(View.VISIBLE);//锁定状态
            csl_home_unlock.setVisibility(View.GONE);
        }
        // padding is shown as plain text; period days show 1.
        tv_pregnancy.setText(dayBeans.get(position).padding + "");

        // selectDate is recovered from the timestamp, so the day strings that follow are in
        // millisToDateString's format.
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
        // lastDate repeats with the cycle, a date from lastDate up to that point
        // counts straight from lastDate, and an earlier date uses a stored record for its
        // month.
        if (DateUtils.daysBetween(DateUtils.addDays(lastDate, cycleLength), selectDate) >= 0) {
            // day is 1-based modulo cycleLength: 30 days after lastDate with cycleLength 28 gives
            // 3. A cycle's last day gives 0.
            int day = (DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength;
            if ((cycleLength - periodLength) <= 19) {
                if ((cycleLength - periodLength) > 9 && (cycleLength - periodLength) <= 19) {
                    if ((periodLength - day) >= 0) {
                        refreshTopTexts(day, day, 0);
                        return;
                    } else {
                        if (day - periodLength <= ((cycleLength - periodLength) - 9)) {
                            // Same window rule as refreshPeriodState. The index day - periodLength
                            // goes to isFertileDay; gap 16 with periodLength 9 and day 12 gives
                            // index 3, the ovulation day.
                            if (isFertileDay(cycleLength, periodLength, day - periodLength)) {
                                refreshTopTexts(day - periodLength, day, 3);
                                return;
                            } else {
                                refreshTopTexts(day - periodLength, day, 1);
                                return;
                            }
                        } else {
                            refreshTopTexts((day - periodLength) - ((cycleLength - periodLength) - 9), day, 2);
                            return;
                        }
                    }
                }
                // Gap 9 or less lands here: period days, then normal days counted from the end of
                // the period.
                if ((periodLength - day) >= 0) {
                    refreshTopTexts(day, day, 0);
                    return;
                } else {
                    refreshTopTexts(day - periodLength, day, 2);
                    return;
                }
            }
            // Gap above 19: the window index is day - periodLength - (gap - 19), and late normal
            // days subtract 10 more. 28/5 with day 15 gives index 6, the ovulation day.
            if ((periodLength - day) >= 0) {
                refreshTopTexts(((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength), ((DateUtils.daysBetween(lastDate, selectDate) + 1) % cycleLength), 0);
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
            if (DateUtils.daysBetween(lastDate, selectDate) >= 0) {
                // No modulo is taken here, because the date falls before lastDate +
                // cycleLength, so day2 runs from 1 to cycleLength. nowPeriodLength stands in for
                // periodLength in this branch.
                int day2 = DateUtils.daysBetween(lastDate, selectDate) + 1;
                if ((cycleLength - nowPeriodLength) <= 19) {
                    if ((cycleLength - nowPeriodLength) > 9 && (cycleLength - nowPeriodLength) <= 19) {
                        if ((nowPeriodLength - day2) >= 0) {
                            refreshTopTexts(day2, day2, 0);
                            return;
                        } else {
                            if (day2 - nowPeriodLength <= ((cycleLength - nowPeriodLength) - 9)) {
                                if (isFertileDay(cycleLength, nowPeriodLength, day2 - nowPeriodLength)) {
                                    refreshTopTexts(day2 - nowPeriodLength, day2, 3);
                                    return;
                                } else {
                                    refreshTopTexts(day2 - nowPeriodLength, day2, 1);
                                    return;
                                }
                            } else {
                                refreshTopTexts((day2 - nowPeriodLength) - ((cycleLength - nowPeriodLength) - 9), day2, 2);
                                return;
                            }
                        }
                    } else if (cycleLength - nowPeriodLength > 9) {
                        return;
                    } else {
                        if ((nowPeriodLength - day2) >= 0) {
                            refreshTopTexts(day2, day2, 0);
                            return;
                        } else {
                            refreshTopTexts(day2 - nowPeriodLength, day2, 2);
                            return;
                        }
                    }
                } else if ((nowPeriodLength - day2) >= 0) {
                    refreshTopTexts(day2, day2, 0);
                    return;
                } else if ((day2 - nowPeriodLength) <= ((cycleLength - nowPeriodLength) - 19)) {
                    refreshTopTexts(day2 - nowPeriodLength, day2, 2);
                    return;
                } else if ((day2 - nowPeriodLength) <= ((cycleLength - nowPeriodLength) - 9)) {
                    if (!isFertileDay(cycleLength, nowPeriodLength, (day2 - nowPeriodLength) - ((cycleLength - nowPeriodLength) - 19))) {
                        refreshTopTexts((day2 - nowPeriodLength) - ((cycleLength - nowPeriodLength) - 19), day2, 1);
                        return;
                    }
                    refreshTopTexts((day2 - nowPeriodLength) - ((cycleLength - nowPeriodLength) - 19), day2, 3);
                    return;
                } else {
                    refreshTopTexts(((day2 - nowPeriodLength) - ((cycleLength - nowPeriodLength) - 19)) - 10, day2, 2);
                    return;
                }
            } else {
                // Dates before lastDate take their cycle and period lengths from the
                // HistogramBean stored for findNearestMonth(). The query must return at least one
                // row, because get(0) on an empty list throws IndexOutOfBoundsException.
                List<HistogramBean> bufferAreaBeans = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class);
                HistogramBean bufferArea = bufferAreaBeans.get(0);
                // day4 comes from ItemListHelper.cycleDayOf with the row, selectDate and 1,
                // wrapped by the row's cycle. The gap cases below match those used with lastDate,
                // but with the row's lengths.
                int day4 = ItemListHelper.cycleDayOf(bufferArea, selectDate, 1) % bufferArea.getCycle();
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
     * Fills the two icon rows for a record. Flow, sex, mood and leucorrhea go to symptomList when
     * set. The first symptom, the first medicine and notes go there while it has fewer than 4
     * entries and to moodList after that. The add icon always ends symptomList, so a record with
     * all seven set gives 4 icons plus add in the first row and 3 in the second.
     */
    public final void buildIcons(SymptomBean symptomBean) {
        symptomList.clear();
        // Both lists are reused and cleared first, so icons never carry over from another day.
        moodList.clear();


        if (!"".equals(symptomBean.getFlow())) {
            DayRecord symptomBean1 = new DayRecord();
            symptomBean1.count = symptomBean.getFlow().equals("Light")
                    ? R.mipmap.icon_flow_light
                    : symptomBean.getFlow().equals("Medium") ? R.mipmap.icon_flow_medium : R.mipmap.icon_flow_heavy;
            symptomList.add(symptomBean1);
        }
        if (!"".equals(symptomBean.getSex())) {
            DayRecord symptomBean2 = new DayRecord();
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
            // Mood matching is exact; any value other than the first four gets the worried icon.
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
            symptomBean4.count = symptomBean.getLeucorrhea().equals("Dry")
                    ? R.mipmap.icon_dry
                    : symptomBean.getLeucorrhea().equals("Sticky")
                    ? R.mipmap.icon_sticky
                    : symptomBean.getLeucorrhea().equals("Emulsion")
                            ? R.mipmap.icon_emulsion
                            : symptomBean.getLeucorrhea().equals("Water") ? R.mipmap.icon_water : R.mipmap.icon_albumen;
            symptomList.add(symptomBean4);
        }
        // Only the first symptom is shown; fillSymptomItems lists all of them.
        if (symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() > 0) {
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
            if (symptomList.size() >= 4) {
                moodList.add(symptomBean5);
            } else {
                symptomList.add(symptomBean5);
            }
        }
        if (symptomBean.getMedicines() != null && symptomBean.getMedicines().size() > 0) {
            String obj = symptomBean.getMedicines().get(0);
            DayRecord symptomBean6 = new DayRecord();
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
        if (!"".equals(symptomBean.getNotes())) {
            DayRecord symptomBean7 = new DayRecord();
            symptomBean7.count = R.mipmap.icon_notes_edit;
            if (symptomList.size() >= 4) {
                moodList.add(symptomBean7);
            } else {
                symptomList.add(symptomBean7);
            }
        }
        DayRecord symptomBean8 = new DayRecord();
        symptomBean8.count = R.mipmap.icon_add_right;
        symptomList.add(symptomBean8);
    }

    /**
     * Runs a one-shot burst at iv_tips using the particle classes from f.o.a, with the numbers
     * passed as given. A view is added to particleSystem.a, and a ValueAnimator from 0 to
     * particleSystem.g over g milliseconds with a linear interpolator drives it.
     */
    public void playParticleEffect() {
        if (cl_show_ad_over_tips == null) {
            return;
        }
        f_2 particleSystem = new f_2(this, 130, R.drawable.circle_white_8, 450L);
        particleSystem.m.add(new e_2(particleSystem.a(0.2F), particleSystem.a(0.35F), 0, 360));
        particleSystem.m.add(new d_2(0.8F, 1.3F));
        particleSystem.m.add(new f.o.a.g.a(0.0001F, 0.0001F, 90, 90));
        particleSystem.m.add(new f.o.a.g.c_2(90.0F, 180.0F));
        AccelerateInterpolator fadeInterpolator = new AccelerateInterpolator();
        long timeToLive = particleSystem.g;
        particleSystem.l.add(new f.o.a.h.a(255, 0, timeToLive - 200L, timeToLive, fadeInterpolator));
        View emitter = iv_tips;
        LinearInterpolator interpolator = new LinearInterpolator();
        int[] location = new int[2];
        // getLocationInWindow fills location with iv_tips' window x and y. Each branch below
        // subtracts p from them and may add the view's width or height, or half of it in the last
        // branch.
        emitter.getLocationInWindow(location);
        // 按 Gravity.CENTER 计算粒子发射区域
        if (particleSystem.b(Gravity.CENTER, Gravity.LEFT)) {
            particleSystem.q = location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        } else if (particleSystem.b(Gravity.CENTER, Gravity.RIGHT)) {
            particleSystem.q = emitter.getWidth() + location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        } else if (!particleSystem.b(Gravity.CENTER, Gravity.CENTER_HORIZONTAL)) {
            particleSystem.q = location[0] - particleSystem.p[0];
            particleSystem.r = emitter.getWidth() + location[0] - particleSystem.p[0];
        } else {
            particleSystem.q = emitter.getWidth() / 2 + location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        }
        int bottom;
        if (particleSystem.b(Gravity.CENTER, Gravity.TOP)) {
            particleSystem.s = location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        } else if (particleSystem.b(Gravity.CENTER, Gravity.BOTTOM)) {
            particleSystem.s = emitter.getHeight() + location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        } else if (!particleSystem.b(Gravity.CENTER, Gravity.CENTER_VERTICAL)) {
            particleSystem.s = location[1] - particleSystem.p[1];
            bottom = emitter.getHeight() + location[1] - particleSystem.p[1];
        } else {
            particleSystem.s = emitter.getHeight() / 2 + location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        }
        particleSystem.t = bottom;
        particleSystem.j = 0;
        particleSystem.k = particleSystem.g;
        // At most 100 iterations run, fewer when particleSystem.b is smaller.
        for (int i = 0; i < 100 && i < particleSystem.b; i++) {
            particleSystem.a(0L);
        }
        particleSystem.d = new f.o.a.c_2(particleSystem.a.getContext());
        particleSystem.a.addView(particleSystem.d);
        particleSystem.d.a = particleSystem.f;
        long duration = particleSystem.g;
        // The animator's update and end listeners are the d_2 and e_2 classes from f.o.a, built
        // with the particle system.
        particleSystem.n = ValueAnimator.ofInt(0, (int) duration);
        particleSystem.n.setDuration(duration);
        particleSystem.n.addUpdateListener(new f.o.a.d_2(particleSystem));
        particleSystem.n.addListener(new f.o.a.e_2(particleSystem));
        particleSystem.n.setInterpolator(interpolator);
        particleSystem.n.start();
    }

    /**
     * Ends the reward-task chain. The tips overlay shows at once, with no 300 ms delay and no
     * particles, ll_tips scales from 0.3 to 1 over 500 ms while the lightning runs, and after 3
     * seconds the overlay is hidden and the lightning stopped.
     */
    public void showTipsAnimation() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1f);
        oa1.setDuration(500);
        oa2.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oa1).with(oa2);
        animatorSet.start();
        lv_light.startLightning();
        new Handler().postDelayed(() -> {
            if (particleSmasher != null && ll_tips != null) {
                particleSmasher.c(ll_tips);
            }
            if (cl_show_ad_over_tips != null) {
                cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                ll_tips.clearAnimation();
            }
            if (lv_light != null) {
                lv_light.stopLightning();
            }
        }, 3000);
    }

    /**
     * 显示加载弹窗并播放激励视频
     *
     * @param listener 激励视频回调
     */
    public static void showRewardVideo(HomeActivity homeActivity, RewardShowListener listener, int lastTapIndex) {
        // Shared by every reward path. The loading dialog is shown unless it is already up, a
        // 4-second AdCountDownTimer with 1-second ticks is started and kept in countDownTimer, and
        // the ad call gets a RewardCallback built from the activity, lastTapIndex and listener.
        // The index is 1 for the unlock dialog and the first task, 2 for the second task, and 3
        // for the last.
        if (homeActivity.loadingDialog != null && !homeActivity.loadingDialog.isShowing()) {
            homeActivity.loadingDialog.show();
        }
        homeActivity.countDownTimer = new AdCountDownTimer(homeActivity, 4000L, 1000L);
        homeActivity.countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(homeActivity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardCallback(homeActivity,
                lastTapIndex, listener));
    }

    public static void showProOffer(HomeActivity homeActivity, int lastTapIndex){
        // lastTapIndex is stored on the activity before ProOfferTask is posted, so the task and
        // any later payUnlock see the entry point.
        homeActivity.lastTapIndex=lastTapIndex;
        homeActivity.runOnUiThread(new ProOfferTask(homeActivity));
    }

    /**
     * Static rebuild of both calendars' schemes after a month change. History periods and windows
     * are added as in setupCalendar, then predictions from lastDate up to startDate, kept in local
     * lists so StoragePaths is not touched. Predicted entries are put last and replace history
     * entries with the same key.
     */
    public static void refreshCalendarScheme(HomeActivity homeActivity, int shownYear, int month) {
        homeActivity.periodDates.clear();
        homeActivity.dateList.clear();
        //历史底色标识
        List<HistogramBean> mHistogramBeans = DataSupport.findAll(HistogramBean.class);
        if (mHistogramBeans.size() != 0) {
            for (int i = 0; i < mHistogramBeans.size(); i++) {
                homeActivity.periodDates.addAll(DateUtils.getDatesBetween(mHistogramBeans.get(i).getMonth(),
                        DateUtils.addDays(mHistogramBeans.get(i).getMonth(), (mHistogramBeans.get(i).getPeriod() - 1))));
                if (mHistogramBeans.get(i).getOvulationFirstDay() != null && !"".equals(mHistogramBeans.get(i).getOvulationFirstDay())) {
                    if (mHistogramBeans.get(i).getCycleNum() == 4) {
                        homeActivity.dateList.addAll(DateUtils.getDatesBetween(mHistogramBeans.get(i).getOvulationFirstDay(), DateUtils.addDays(mHistogramBeans.get(i).getOvulationFirstDay(), 9)));
                    } else if (mHistogramBeans.get(i).getCycleNum() == 3) {
                        homeActivity.dateList.addAll(DateUtils.getDatesBetween(mHistogramBeans.get(i).getOvulationFirstDay(),
                                DateUtils.addDays(mHistogramBeans.get(i).getOvulationFirstDay(), mHistogramBeans.get(i).getCycle() -
                                        mHistogramBeans.get(i).getPeriod() - 9 - 1)));
                    }
                }
            }
        }
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (homeActivity.periodDates.size() != 0) {
            for (int i = 0; i < homeActivity.periodDates.size(); i++) {
                String getDate = homeActivity.periodDates.get(i);
                String[] getYearMonthDay = getDate.split("-");
                int year = Integer.parseInt(getYearMonthDay[0]);
                int month1 = Integer.parseInt(getYearMonthDay[1]);
                int day = Integer.parseInt(getYearMonthDay[2]);
                map.put(homeActivity.buildRecord(year, month1, day, 0xFFFF878C, "0", false).toString(),
                        homeActivity.buildRecord(year, month1, day, 0xFFFF878C, "0", false));
            }
        }
        if (homeActivity.dateList.size() != 0) {
            for (int i = 0; i < homeActivity.dateList.size(); i++) {
                String getDate = homeActivity.dateList.get(i);
                String[] getYearMonthDay = getDate.split("-");
                int year = Integer.parseInt(getYearMonthDay[0]);
                int month1 = Integer.parseInt(getYearMonthDay[1]);
                int day = Integer.parseInt(getYearMonthDay[2]);
                map.put(homeActivity.buildRecord(year, month1, day, 0xFFA7C959, "1", false).toString(),
                        homeActivity.buildRecord(year, month1, day, 0xFFA7C959, "1", false));
            }
        }
        //预测标识
        List<String> datesLog = new ArrayList<>();
        List<String> datesOfOvulationLog = new ArrayList<>();
        datesLog.clear();
        datesOfOvulationLog.clear();
        // Predictions run from lastDate up to startDate, which is 62 days past the value built
        // from shownYear and month.
        String startDate = DateUtils.addDays(shownYear + "" + month + "", 62);
        // Cycle i covers lastDate + i * cycleLength for nowPeriodLength days when i is 0 and
        // periodLength days after. A cycleLength of 0 makes the division throw.
        for (int i = 0; i < Math.abs(DateUtils.daysBetween(AppSettings.getString("lastDate", null), startDate) / homeActivity.cycleLength); i++) {
            int days = i * homeActivity.cycleLength;
            String nextStartD = DateUtils.addDays(AppSettings.getString("lastDate", null), days);
            int addDays;
            if (i == 0) {
                addDays = AppSettings.getInt("nowPeriodLength", 0) - 1;
            } else {
                addDays = AppSettings.getInt("periodLength", 0) - 1;
            }
            String nextEndD = DateUtils.addDays(nextStartD, addDays);
            datesLog.addAll(DateUtils.getDatesBetween(nextStartD, nextEndD));
        }
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < Math.abs(DateUtils.daysBetween(AppSettings.getString("lastDate", null), startDate)) / homeActivity.cycleLength; i++) {
            Log.e("1904", "gap: " + (homeActivity.cycleLength - homeActivity.nowPeriodLength));
            int gap;
            int ovulationStartDate;
            int ovulationEndDate;
            // Windows per cycle. Gap 10 to 19 starts right after the period and ovulationEndDate
            // adds gap - 10 days, gap - 9 days in all. A gap above 19 starts cycleLength - 19 days
            // after lastDate's cycle start and adds 9, 10 days in all. A gap of 9 or less skips
            // the cycle.
            if (i == 0) {
                gap = homeActivity.cycleLength - homeActivity.nowPeriodLength;
                if (gap > 9 && gap <= 19) {
                    ovulationStartDate = homeActivity.nowPeriodLength;
                    ovulationEndDate = homeActivity.cycleLength - homeActivity.nowPeriodLength - 9 - 1;
                } else if (homeActivity.cycleLength - homeActivity.nowPeriodLength > 19) {
                    ovulationStartDate = homeActivity.cycleLength - homeActivity.periodLength - 19 + homeActivity.periodLength;
                    ovulationEndDate = 9;
                } else {
                    continue;
                }
            } else {
                gap = homeActivity.cycleLength - homeActivity.periodLength;
                if (gap > 9 && gap <= 19) {
                    ovulationStartDate = homeActivity.periodLength;
                    ovulationEndDate = homeActivity.cycleLength - homeActivity.periodLength - 9 - 1;
                } else if (homeActivity.cycleLength - homeActivity.periodLength > 19) {
                    ovulationStartDate = homeActivity.cycleLength - homeActivity.periodLength - 19 + homeActivity.periodLength;
                    ovulationEndDate = 9;
                } else {
                    continue;
                }
            }
            String nextStartOvulationD = DateUtils.addDays(AppSettings.getString("lastDate", null),
                    ovulationStartDate + i * homeActivity.cycleLength);
            String nextEndOvulationD = DateUtils.addDays(nextStartOvulationD, ovulationEndDate);
            datesOfOvulationLog.addAll(DateUtils.getDatesBetween(nextStartOvulationD, nextEndOvulationD));
        }

        if (datesLog.size() != 0) {
            for (int i = 0; i < datesLog.size(); i++) {
                String[] getYearMonthDay = datesLog.get(i).split("-");
                int year = Integer.parseInt(getYearMonthDay[0]);
                int month1 = Integer.parseInt(getYearMonthDay[1]);
                int day = Integer.parseInt(getYearMonthDay[2]);
                int today = c.get(Calendar.MONTH) + 1;
                map.put(homeActivity.buildRecord(year, month1, day, 0xFFFF878C, "0", false).toString(),
                        homeActivity.buildRecord(year, month1, day, 0xFFFF878C, "0", false));
            }
        }
        Log.e("1902", "datesLog: " + datesLog.size() + " ," + "datesOfOvulationLog: " + datesOfOvulationLog.size());
        if (datesOfOvulationLog.size() != 0) {
            for (int i = 0; i < datesOfOvulationLog.size(); i++) {
                String[] getYearMonthDay = datesOfOvulationLog.get(i).split("-");
                int year = Integer.parseInt(getYearMonthDay[0]);
                int month1 = Integer.parseInt(getYearMonthDay[1]);
                int day = Integer.parseInt(getYearMonthDay[2]);
                map.put(homeActivity.buildRecord(year, month1, day, 0xFFA7C959, "1", false).toString(),
                        homeActivity.buildRecord(year, month1, day, 0xFFA7C959, "1", false));
            }
        }
        homeActivity.mCalendarView.setSchemeDate(map);
        homeActivity.calendarView.setSchemeDate(map);
    }

    /**
     * Builds the add-symptoms dialog rows from a record: one entry per set field and per symptom
     * and medicine, not just the first as in buildIcons. label holds the stored value, score the
     * icon resource, and count is 1, or 2 for notes. A blank entry with count 1 follows the first
     * entry, whatever field it came from, so flow plus two symptoms gives flow, blank, symptom,
     * symptom.
     */
    public final void fillSymptomItems(SymptomBean itemBean) {
        symptomItems.clear();
        if (!"".equals(itemBean.getFlow())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 1;
            dayRecord.label = itemBean.getFlow();
            // Flow values other than Light and Medium get the heavy icon.
            dayRecord.score = itemBean.getFlow().equals("Light") ? R.mipmap.icon_flow_light :
                    (itemBean.getFlow().equals("Medium") ?
                            R.mipmap.icon_flow_medium : R.mipmap.icon_flow_heavy);
            symptomItems.add(dayRecord);
            if (symptomItems.size() == 1) {
                DayRecord dayRecord1 = new DayRecord();
                dayRecord1.label = "";
                dayRecord1.count = 1;
                symptomItems.add(dayRecord1);
            }
        }
        if (!"".equals(itemBean.getSex())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 1;
            dayRecord.label = itemBean.getSex();
            if (itemBean.getSex().equals("Once")) {
                dayRecord.score = R.mipmap.icon_sex_no_sex;
            } else if (itemBean.getSex().equals("Twice")) {
                dayRecord.score = R.mipmap.icon_sex_protected;
            } else if (itemBean.getSex().equals("Thrice")) {
                dayRecord.score = R.mipmap.icon_sex_unprotected;
            } else if (itemBean.getSex().equals("Quartic")) {
                dayRecord.score = R.mipmap.icon_sex_masturbation;
            } else if (itemBean.getSex().equals("Quintic")) {
                dayRecord.score = R.mipmap.icon_sex_quintic;
            }
            symptomItems.add(dayRecord);
            if (symptomItems.size() == 1) {
                DayRecord dayRecord1 = new DayRecord();
                dayRecord1.label = "";
                dayRecord1.count = 1;
                symptomItems.add(dayRecord1);
            }
        }
        if (!"".equals(itemBean.getMood())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 1;
            dayRecord.label = itemBean.getMood();
            dayRecord.score = itemBean.getMood().equals("") ? R.mipmap.icon_mood_ok :
                    (itemBean.getMood().equals("Happy") ?
                            R.mipmap.icon_mood_happy : (itemBean.getMood().equals("Angry") ?
                                    R.mipmap.icon_mood_angry : (itemBean.getMood().equals("") ?
                                            R.mipmap.icon_mood_sad : R.mipmap.icon_mood_worried)));
            symptomItems.add(dayRecord);
            if (symptomItems.size() == 1) {
                DayRecord dayRecord1 = new DayRecord();
                dayRecord1.label = "";
                dayRecord1.count = 1;
                symptomItems.add(dayRecord1);
            }
        }
        if (!"".equals(itemBean.getLeucorrhea())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 1;
            dayRecord.label = itemBean.getLeucorrhea();
            dayRecord.score = itemBean.getLeucorrhea().equals("") ? R.mipmap.icon_dry :
                    (itemBean.getLeucorrhea().equals("Sticky") ?
                            R.mipmap.icon_sticky : (itemBean.getLeucorrhea().equals("Emulsion") ?
                                    R.mipmap.icon_emulsion : (itemBean.getLeucorrhea().equals("Water") ?
                                            R.mipmap.icon_water : R.mipmap.icon_albumen)));
            symptomItems.add(dayRecord);
            if (symptomItems.size() == 1) {
                DayRecord dayRecord1 = new DayRecord();
                dayRecord1.label = "";
                dayRecord1.count = 1;
                symptomItems.add(dayRecord1);
            }
        }
        if (itemBean.getSymptoms() != null && itemBean.getSymptoms().size() > 0) {
            for (int i = 0; i < itemBean.getSymptoms().size(); i++) {
                String getSymptom = itemBean.getSymptoms().get(i);
                DayRecord dayRecord = new DayRecord();
                dayRecord.count = 1;
                dayRecord.label = itemBean.getSymptoms().get(i);
                dayRecord.score = getSymptom.equals("Fine") ? R.mipmap.icon_symptom_fine :
                        (getSymptom.equals("Cramps") ?
                                R.mipmap.icon_symptom_cramps : (getSymptom.equals("Tender   Breasts") ?
                                        R.mipmap.icon_symptom_tender_breasts : (getSymptom.equals("Headache") ?
                                                R.mipmap.icon_symptom_headache : (getSymptom.equals("Acne") ?
                                                        R.mipmap.icon_symptom_acne : (getSymptom.equals("Fatigue") ?
                                                                R.mipmap.icon_symptom_fatigue : (getSymptom.equals("Diarrhea") ?
                                                                        R.mipmap.icon_symptom_diarrhea : (getSymptom.equals("BackAche") ?
                                                                                R.mipmap.icon_symptom_backache : (getSymptom.equals("Constipation") ?
                                                                                        R.mipmap.icon_symptom_constipation : (getSymptom.equals("Insomnia") ?
                                                                                                R.mipmap.icon_symptom_insomnia : (getSymptom.equals("Bloating") ?
                                                                                                        R.mipmap.icon_symptom_bloating : R.mipmap.icon_symptom_nausea))))))))));
                symptomItems.add(dayRecord);
                if (symptomItems.size() == 1) {
                    DayRecord dayRecord1 = new DayRecord();
                    dayRecord1.label = "";
                    dayRecord1.count = 1;
                    symptomItems.add(dayRecord1);
                }
            }
        }
        if (itemBean.getMedicines() != null && itemBean.getMedicines().size() > 0) {
            for (int i = 0; i < itemBean.getMedicines().size(); i++) {
                String getMedicine = itemBean.getMedicines().get(i);
                DayRecord dayRecord = new DayRecord();
                dayRecord.count = 1;
                dayRecord.label = itemBean.getMedicines().get(i);
                // Every medicine other than Folic   acid gets the multidimensional icon.
                dayRecord.score = getMedicine.equals("Folic   acid") ? R.mipmap.icon_folic_acid :
                        R.mipmap.icon_multidimensional;
                symptomItems.add(dayRecord);
                if (symptomItems.size() == 1) {
                    DayRecord dayRecord1 = new DayRecord();
                    dayRecord1.label = "";
                    dayRecord1.count = 1;
                    symptomItems.add(dayRecord1);
                }
            }
        }
        if (!"".equals(itemBean.getNotes())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 2;
            dayRecord.label = itemBean.getNotes();
            dayRecord.score = R.mipmap.icon_notes_edit;
            symptomItems.add(dayRecord);
            if (symptomItems.size() == 1) {
                DayRecord dayRecord1 = new DayRecord();
                dayRecord1.label = "";
                dayRecord1.count = 1;
                symptomItems.add(dayRecord1);
            }
        }
    }

    /**
     * One handler for all bound taps, switched on the view id. The period buttons rewrite
     * lastDate, nowPeriodLength or history rows, then clear dayBeans and rebuild with
     * setupCalendar and loadCycleData.
     */
    @OnClick({R.id.iv_add, R.id.iv_about, R.id.iv_home_slide, R.id.iv_edit_period,
            R.id.iv_edit_period_unlock, R.id.iv_home_lock, R.id.iv_home_share, R.id.rl_home_top_moodlist,
            R.id.tv_log_today, R.id.btn_period_today, R.id.btn_period_get, R.id.btn_period_remove,
            R.id.iv_open_pro, R.id.iv_close_vip, R.id.iv_add_not, R.id.iv_free_ad, R.id.dragView})
    public void onViewClicked(View view) {
        Intent intent;
        Calendar instance = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_add:
                // Guards against opening RecordActivity twice from quick taps. onResume clears
                // the flag.
                if (addPending) {
                    return;
                }
                addPending = true;
                intent = new Intent(this, RecordActivity.class);
                intent.putExtra("selectDate", selectedDate);
                // isPeriod here uses periodLength for dates from lastDate on and the nearest
                // history row's period for earlier ones. A date 3 days after lastDate with
                // periodLength 5 counts as a period day.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    //出现在上一个之后
                    if (DateUtils.daysBetween(lastDate, selectedDate) < periodLength) {
                        //选中日期在月经期内
                        intent.putExtra("isPeriod", true);
                        startActivityForResult(intent, 0);
                        return;
                    }
                } else {
                    // findNearestMonth must find a row, since get(0) is taken on the result.
                    HistogramBean recentHistogram = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class).get(0);
                    if (DateUtils.daysBetween(recentHistogram.getMonth(), selectedDate) < recentHistogram.getPeriod()) {
                        //选中日期在月经期内
                        intent.putExtra("isPeriod", true);
                        startActivityForResult(intent, 0);
                        return;
                    }
                }
                intent.putExtra("isPeriod", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_add_not:
                // A new AddRecordDialog is built on every tap.
                Dialog addRecordDialog = new AddRecordDialog(this);
                if (addRecordDialog.isShowing()) {
                    return;
                }
                addRecordDialog.setCanceledOnTouchOutside(true);
                addRecordDialog.show();
                break;
            case R.id.iv_about:
                AnyLayer.with(this)
                        .contentView(R.layout.dialog_calendar_illustration)
                        .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                        .cancelableOnTouchOutside(false)
                        .onClickToDismiss(R.id.rl_calendar)
                        .show();
                break;
            case R.id.iv_home_share:
                showSharePopup();
                break;
            case R.id.rl_home_top_moodlist:
                if (anyLayer != null && anyLayer.isShow()) {
                    return;
                }
                showAddSymptomsDialog();
                break;
            case R.id.iv_edit_period:
            case R.id.iv_edit_period_unlock:
                // Both edit icons fully open the sliding panel, which shows the month calendar.
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;

            case R.id.iv_open_pro:
                //一秒内的重复点击不处理
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                DateUtils.showToast(HomeActivity.this, "013_.2.0.0_paid1");
                // Index 0 marks the pro icon as the entry point; ProVipListener handles what
                // follows.
                lastTapIndex = 0;
                showProVipLayer(new ProVipListener(HomeActivity.this));
                break;

            case R.id.iv_home_lock:
                showUnlockDialog(selectedDate);
                break;

            case R.id.iv_free_ad:
                if (NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
                    DateUtils.showToast(HomeActivity.this, "010_.2.0.0_ad9");
                    // Free-ad flow: a loading message for 3 seconds, then AdRewardRunnable with
                    // type 4 and no layer.
                    showMessageThenDismiss("视频结束，永久清理所有广告", null, 4);

                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_close_vip:
                // proTip holds today's date string, which keeps iv_close_vip hidden for the rest
                // of the day at the next start.
                AppSettings.putString("proTip", DateUtils.millisToDateString(System.currentTimeMillis()));
                iv_close_vip.setVisibility(View.GONE);
                break;

            case R.id.btn_period_today:
            case R.id.tv_log_today:
                //日历跳转至今天
                todayMonth = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1);
                mCalendarView.scrollToCalendar(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.btn_period_get:
                // btn_period_get starts a new period on selectedDate. From lastDate on, fewer than
                // 18 days shows a TipDialog. Otherwise the finished cycle is saved as a history
                // row whose cycle is the day count, and lastDate moves to selectedDate. With
                // periodLength 5 and 30 days, the row gets cycle 30, cycleNum 4, and a first
                // ovulation day 11 days after the old lastDate.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    //选中时间在上一个时间的后面
                    if (DateUtils.daysBetween(lastDate, selectedDate) < 18) {
                        //周期不足18天
                        Dialog timeTipDialog = new TipDialog(this);
                        timeTipDialog.setCanceledOnTouchOutside(true);
                        timeTipDialog.show();
                    } else {
                        HistogramBean histogramBean = new HistogramBean();
                        histogramBean.setMonth(lastDate);
                        histogramBean.setCycle(DateUtils.daysBetween(lastDate, selectedDate));
                        if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) > 19) {
                            histogramBean.setCycleNum(4);
                            int period = periodLength;
                            histogramBean.setOvulationFirstDay(DateUtils.addDays(lastDate, DateUtils.daysBetween(lastDate, selectedDate) - period - 19 + periodLength));
                        } else if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) > 9 && (DateUtils.daysBetween(lastDate, selectedDate) - periodLength) <= 19) {
                            histogramBean.setCycleNum(3);
                            histogramBean.setOvulationFirstDay(DateUtils.addDays(lastDate, periodLength));
                        } else if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) <= 9) {
                            histogramBean.setCycleNum(2);
                        }
                        histogramBean.setPeriod(periodLength);

                        histogramBean.save();
                        // nowPeriodLength is written back as loaded; the new period keeps that
                        // length until btn_period_remove changes it.
                        AppSettings.putInt("nowPeriodLength", nowPeriodLength);
                        AppSettings.putString("lastDate", selectedDate);
                        // dayBeans is cleared before the rebuild because loadCycleData only
                        // appends to it.
                        dayBeans.clear();
                        setupCalendar();
                        loadCycleData();
                    }
                } else {
                    //选中时间在上一个时间之前
                    //找到最近的一个月经期
                    List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
                    // Earlier dates edit history instead. The row starting 0 to 99 days before
                    // selectedDate with the smallest gap is found, ties going to the first row.
                    if (histogramBeans.size() != 0) {
                        int day = 100;
                        String recentMonth = "";
                        HistogramBean recentHistogram = null;
                        for (int i = 0; i < histogramBeans.size(); i++) {
                            if (DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate) >= 0 && DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate) < day) {
                                day = DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate);
                                recentMonth = histogramBeans.get(i).getMonth();
                                recentHistogram = histogramBeans.get(i);
                            }
                        }
                        // When that row is the last one findAll returned, a gap of 18 days or more
                        // rewrites its cycle to end at selectedDate and makes selectedDate the new
                        // lastDate; a shorter gap shows TipDialog.
                        if (recentMonth.equals(histogramBeans.get(histogramBeans.size() - 1).getMonth())) {
                            if (DateUtils.daysBetween(recentMonth, selectedDate) >= 18) {
                                AppSettings.putString("lastDate", selectedDate);
                                HistogramBean histogramBeanset = new HistogramBean();
                                histogramBeanset.setMonth(recentMonth);
                                histogramBeanset.setCycle(DateUtils.daysBetween(recentMonth, selectedDate));
                                if ((DateUtils.daysBetween(recentMonth, selectedDate) - histogramBeans.get(histogramBeans.size() - 1).getPeriod()) > 19) {
                                    histogramBeanset.setCycleNum(4);
                                    int period = histogramBeans.get(histogramBeans.size() - 1).getPeriod();
                                    histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, DateUtils.daysBetween(recentMonth, selectedDate) - histogramBeans.get(histogramBeans.size() - 1).getPeriod() - 19 + period));
                                } else if ((DateUtils.daysBetween(recentMonth, selectedDate) - histogramBeans.get(histogramBeans.size() - 1).getPeriod()) > 9 && (DateUtils.daysBetween(recentMonth, selectedDate) - histogramBeans.get(histogramBeans.size() - 1).getPeriod()) <= 19) {
                                    histogramBeanset.setCycleNum(3);
                                    histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, histogramBeans.get(histogramBeans.size() - 1).getPeriod()));
                                } else if ((DateUtils.daysBetween(recentMonth, selectedDate) - histogramBeans.get(histogramBeans.size() - 1).getPeriod()) <= 9) {
                                    histogramBeanset.setCycleNum(2);
                                }
                                histogramBeanset.setPeriod(histogramBeans.get(histogramBeans.size() - 1).getPeriod());
                                histogramBeanset.updateAll("month=?", recentMonth);
                                dayBeans.clear();
                                setupCalendar();
                                loadCycleData();
                            } else {
                                //沿用之前的日期,无需修改记录
                                Dialog timeTipDialog = new TipDialog(this);
                                timeTipDialog.setCanceledOnTouchOutside(true);
                                timeTipDialog.show();
                            }
                        } else if (DateUtils.daysBetween(recentMonth, selectedDate) >= 18) {
                            //修改
                            HistogramBean histogramBeanset = new HistogramBean();
                            // Any other row is shortened to end at selectedDate, and the row after
                            // it is moved to start there; lastDate stays as it is.
                            histogramBeanset.setMonth(recentMonth);
                            histogramBeanset.setCycle(DateUtils.daysBetween(recentMonth, selectedDate));
                            // recentHistogram is null when no row starts 0 to 99 days before
                            // selectedDate, so this path needs such a row.
                            if ((DateUtils.daysBetween(recentMonth, selectedDate) - recentHistogram.getPeriod()) > 19) {
                                histogramBeanset.setCycleNum(4);
                                int period = recentHistogram.getPeriod();
                                histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, DateUtils.daysBetween(recentMonth, selectedDate) - recentHistogram.getPeriod() - 19 + period));
                            } else if ((DateUtils.daysBetween(recentMonth, selectedDate) - recentHistogram.getPeriod()) > 9 && (DateUtils.daysBetween(recentMonth, selectedDate) - recentHistogram.getPeriod()) <= 19) {
                                histogramBeanset.setCycleNum(3);
                                int period = recentHistogram.getPeriod();
                                histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, period));
                            } else if ((DateUtils.daysBetween(recentMonth, selectedDate) - recentHistogram.getPeriod()) <= 9) {
                                histogramBeanset.setCycleNum(2);
                            }
                            histogramBeanset.setPeriod(recentHistogram.getPeriod());
                            histogramBeanset.updateAll("month=?", recentMonth);
                            //找到受影响的下一个月经期并重新修改
                            String afterMonth = "";
                            HistogramBean afterHistogram = null;
                            // The affected row starts after selectedDate by less than its own
                            // cycle. With several such rows, the last in list order wins.
                            for (int i = 0; i < histogramBeans.size(); i++) {
                                if (DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate) < 0) {
                                    Log.e("2007", "day: " + DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate));
                                    if (DateUtils.daysBetween(selectedDate, histogramBeans.get(i).getMonth()) < histogramBeans.get(i).getCycle()) {
                                        day = DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate);
                                        afterMonth = histogramBeans.get(i).getMonth();
                                        afterHistogram = histogramBeans.get(i);
                                    }
                                }
                            }
                            if (afterHistogram != null) {
                                HistogramBean histogramBeans2 = new HistogramBean();
                                // The following row is moved to start at selectedDate and its
                                // cycle grows by the gap. A row 5 days ahead with cycle 28 and
                                // period 5 becomes cycle 33 with 28 free days, so cycleNum is 4
                                // and ovulation is selectedDate + 14.
                                histogramBeans2.setMonth(selectedDate);
                                histogramBeans2.setCycle(afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()));
                                histogramBeans2.setPeriod(afterHistogram.getPeriod());

                                if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) > 19) {
                                    histogramBeans2.setCycleNum(4);
                                    int period = afterHistogram.getPeriod();
                                    histogramBeans2.setOvulationFirstDay(DateUtils.addDays(selectedDate, afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod() - 19 + period));
                                } else if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) > 9 && (afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) <= 19) {
                                    histogramBeans2.setCycleNum(3);
                                    histogramBeans2.setOvulationFirstDay(DateUtils.addDays(selectedDate, afterHistogram.getPeriod()));
                                } else if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) <= 9) {
                                    histogramBeans2.setCycleNum(2);
                                }
                                histogramBeans2.updateAll("month=?", afterMonth);
                            }

                            dayBeans.clear();
                            setupCalendar();
                            loadCycleData();

                        } else {
                            //沿用之前的日期,无需修改记录
                            Dialog timeTipDialog = new TipDialog(this);
                            timeTipDialog.setCanceledOnTouchOutside(true);
                            timeTipDialog.show();
                        }
                    }
                }

                // The month calendar is scrolled back to selectedDate after every btn_period_get
                // tap, whether or not anything was rewritten.
                mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]),
                        Integer.parseInt(selectedDate.split("-")[1]),
                        Integer.parseInt(selectedDate.split("-")[2]));
                break;
            case R.id.btn_period_remove:
                // btn_period_remove ends the period on selectedDate. From lastDate on, offsets
                // above 15 and offset 0 show a TipDialog, one at a time through isShowing. An
                // offset equal to periodLength opens showRemoveDateDialog, and any other offset
                // becomes nowPeriodLength. Offset 4 makes the period lastDate to lastDate + 3, so
                // the selected day is the first day after it.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    if (DateUtils.daysBetween(lastDate, selectedDate) > 15) {
                        if (!isShowing) {
                            Dialog timeTipDialog = new TipDialog(this);
                            timeTipDialog.setCanceledOnTouchOutside(true);
                            timeTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isShowing = false;
                                }
                            });
                            timeTipDialog.show();
                            isShowing = true;
                        }
                    } else {
                        if (DateUtils.daysBetween(lastDate, selectedDate) == 0){
                            if (!isShowing) {
                                Dialog timeTipDialog = new TipDialog(this);
                                timeTipDialog.setCanceledOnTouchOutside(true);
                                timeTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        isShowing = false;
                                    }
                                });
                                timeTipDialog.show();
                                isShowing = true;
                            }
                            return ;
                        }
                        Log.e("1904","getDateAfter: " +DateUtils.addDays(lastDate, periodLength));
                        if (DateUtils.daysBetween(DateUtils.addDays(lastDate, periodLength), selectedDate) == 0) {
                            showRemoveDateDialog();
                            return;
                        } else {
                            AppSettings.putInt("nowPeriodLength", DateUtils.daysBetween(lastDate, selectedDate));
                            dayBeans.clear();
                            setupCalendar();
                            loadCycleData();
                        }
                    }
                } else {
                    //选中时间在上一个时间之前
                    //找到最近的一个月经期
                    List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
                    // Before lastDate, the closest row is edited instead. Offsets 1 to 15 that are
                    // not the row's current period end become its new period; the cycle is kept
                    // and cycleNum and the first ovulation day are recomputed. For cycle 28 and
                    // offset 4 the gap is 24, so cycleNum is 4 and ovulation starts 9 days after
                    // the row start.
                    if (histogramBeans.size() != 0) {
                        int day = 100;
                        String recentMonth = "";
                        HistogramBean recentHistogram = null;
                        for (int i = 0; i < histogramBeans.size(); i++) {
                            if (DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate) >= 0 && DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate) < day) {
                                day = DateUtils.daysBetween(histogramBeans.get(i).getMonth(), selectedDate);
                                recentMonth = histogramBeans.get(i).getMonth();
                                recentHistogram = histogramBeans.get(i);
                            }
                        }
                        if (DateUtils.daysBetween(recentMonth, selectedDate) <= 15) {
                            if (DateUtils.daysBetween(recentMonth, selectedDate) != 0) {
                                if (DateUtils.daysBetween(DateUtils.addDays(recentMonth, recentHistogram.getPeriod()), selectedDate) != 0) {
                                    //修改
                                    HistogramBean histogramBeanset = new HistogramBean();
                                    histogramBeanset.setMonth(recentMonth);
                                    histogramBeanset.setCycle(recentHistogram.getCycle());
                                    int daySelect = DateUtils.daysBetween(recentMonth, selectedDate);
                                    histogramBeanset.setPeriod(daySelect);
                                    if ((recentHistogram.getCycle() - DateUtils.daysBetween(recentMonth, selectedDate)) > 19) {
                                        histogramBeanset.setCycleNum(4);
                                        histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, recentHistogram.getCycle() - 19 - DateUtils.daysBetween(recentMonth, selectedDate) + daySelect));
                                    } else if ((recentHistogram.getCycle() - DateUtils.daysBetween(recentMonth, selectedDate)) > 9 && (recentHistogram.getCycle() - DateUtils.daysBetween(recentMonth, selectedDate)) <= 19) {
                                        histogramBeanset.setCycleNum(3);
                                        histogramBeanset.setOvulationFirstDay(DateUtils.addDays(recentMonth, DateUtils.daysBetween(recentMonth, selectedDate)));
                                    } else if ((recentHistogram.getCycle() - DateUtils.daysBetween(recentMonth, selectedDate)) <= 9) {
                                        histogramBeanset.setCycleNum(2);
                                    }
                                    histogramBeanset.updateAll("month=?", recentMonth);
                                    dayBeans.clear();
                                    setupCalendar();
                                    loadCycleData();
                                } else {
                                    showRemoveDateDialog();
                                }
                            } else {
                                Dialog timeTipDialog = new TipDialog(this);
                                timeTipDialog.setCanceledOnTouchOutside(true);
                                timeTipDialog.show();
                            }
                        } else {
                            Dialog timeTipDialog = new TipDialog(this);
                            timeTipDialog.setCanceledOnTouchOutside(true);
                            timeTipDialog.show();
                        }
                    }
                }
                mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0]),
                        Integer.parseInt(selectedDate.split("-")[1]),
                        Integer.parseInt(selectedDate.split("-")[2]));

                break;

            case R.id.iv_home_slide:
                intent = new Intent(this, SettingActivity.class);
                // SettingActivity is started for a result; its result codes are handled in
                // onActivityResult.
                startActivityForResult(intent, 0);
                break;



            default:
                break;
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts on resultCode alone, not requestCode. 101 cleans records, rebuilds, scrolls both
        // calendars and resets both ranges. 102 rebuilds. 103 refreshes or closes the add-symptoms
        // list and rebuilds. 1001 hides the upgrade entries and rebuilds. 1002 only scrolls. Every
        // rebuild clears dayBeans first.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 101) {
            Log.e("1904","=====onActivityResult=====");

            dayBeans.clear();

            Log.e("1904", "todayText: " + tv_top_day.getText().toString().toLowerCase());

            // saveSymptomRecords runs before the rebuild, so its flow clearing and cleanup are
            // already in the table when the symptom list and schemes are reloaded.
            saveSymptomRecords();

            setupCalendar();
            loadCycleData();
            calendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
            mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

            // The ranges are reset as in initView, from the first history row or else lastDate.
            List<HistogramBean> list = DataSupport.findAll(HistogramBean.class);
            if (list.size() != 0) {
                String[] s = list.get(0).getMonth().split("-");
                mCalendarView.setRange(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
                calendarView.setRange(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
            }else if (!TextUtils.isEmpty(lastDate)) {
                String[] s = lastDate.split("-");
                calendarView.setRange(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
                mCalendarView.setRange(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
            }
        }
        if (resultCode == 102) {
            dayBeans.clear();

            setupCalendar();
            loadCycleData();
        }
        if (resultCode == 103) {
            dayBeans.clear();

            List<SymptomBean> symptomBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
            if (symptomBeans != null && symptomBeans.size() != 0) {
                // fillSymptomItems refills the list addSymptomsAdapter already holds, so
                // notifyDataSetChanged redraws the open dialog. The adapter must exist from an
                // earlier dialog.
                fillSymptomItems(symptomBeans.get(0));
                addSymptomsAdapter.notifyDataSetChanged();
            } else {
                if (anyLayer != null) {
                    anyLayer.dismiss();
                }
            }

            setupCalendar();
            loadCycleData();
        } else if (resultCode == 1001) {
            dayBeans.clear();
            // 1001 hides the same three upgrade entries that showProDialog hides.
            iv_open_pro.setVisibility(View.GONE);
            iv_close_vip.setVisibility(View.GONE);
            iv_free_ad.setVisibility(View.GONE);

            setupCalendar();
            loadCycleData();
        } else if (resultCode == 1002) {
            mCalendarView.scrollToCalendar(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2 seconds to finish. The first only shows a toast and
        // stamps lastBackPress. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPress > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                //更新lastBackPress
                lastBackPress = System.currentTimeMillis();
            } else {
                //两次按下的时间间隔小于2秒，退出应用
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from RecordActivity clears the guard against launching it twice.
        addPending = false;
        if (AppSettings.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            red_point.setVisibility(View.GONE);
        }

        // Free-ad icon: hidden for pro users, shown when ads are allowed and today is not a free
        // day, hidden otherwise.
        if (AppSettings.getBoolean("isPro", false)) {
            iv_free_ad.setVisibility(View.GONE);
        } else if (DateUtils.shouldShowAd()
                && !DateUtils.isFreeDayToday()) {
            iv_free_ad.setVisibility(View.VISIBLE);
        } else {
            iv_free_ad.setVisibility(View.GONE);
        }
    }

    public final void restorePurchase() {
        // Restores an earlier purchase; PaySuccessListener handles the result.
        PayUtil.restorePay(this, new PaySuccessListener(this));
    }

    public final void showAddSymptomsDialog() {
        // Add-symptoms dialog for selectedDate. It lists the day's record through fillSymptomItems
        // and SymptomAdapter, and iv_add_symptoms opens RecordActivity with the same isPeriod rule
        // as the double tap: nowPeriodLength from lastDate on, the nearest history row before it.
        // The layer is kept in anyLayer so callers can test whether it shows.
        anyLayer = AnyLayer.with(this);
        anyLayer.contentView(R.layout.layout_add_symptoms)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.iv_add_symptoms_close)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_add_symptoms_bg = anyLayer.getView(R.id.iv_add_symptoms_bg);
                        ImageView iv_add_symptoms = anyLayer.getView(R.id.iv_add_symptoms);
                        RecyclerView rc_add_symptoms = anyLayer.getView(R.id.rc_add_symptoms);
                        TextView tv_add_symptoms_date = anyLayer.getView(R.id.tv_add_symptoms_date);
                        tv_add_symptoms_date.setText(DateUtils.formatDateWithMonth(selectedDate));
                        ImageView iv_add_symptoms_close = anyLayer.getView(R.id.iv_add_symptoms_close);
                        List<SymptomBean> symptomBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                        // The list gets an adapter only when a SymptomBean exists for
                        // selectedDate. Otherwise it stays without one and addSymptomsAdapter keeps its
                        // previous value.
                        if (symptomBeans != null && symptomBeans.size() != 0) {
                            SymptomBean symptomBean = symptomBeans.get(0);
                            fillSymptomItems(symptomBean);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rc_add_symptoms.setLayoutManager(layoutManager);
                            addSymptomsAdapter = new SymptomAdapter(HomeActivity.this, symptomItems);
                            rc_add_symptoms.setAdapter(addSymptomsAdapter);
                        }

                        iv_add_symptoms_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the layer through the field, which holds this same layer
                                // unless another showAddSymptomsDialog call replaced it.
                                HomeActivity.this.anyLayer.dismiss();
                            }
                        });

                        iv_add_symptoms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares addPending with the other RecordActivity entry points, so
                                // only one launch happens until onResume.
                                if (addPending) return;
                                addPending = true;

                                Intent intent = new Intent(HomeActivity.this, RecordActivity.class);
                                intent.putExtra("selectDate", selectedDate);
                                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                                    if (DateUtils.daysBetween(lastDate, selectedDate) >= nowPeriodLength) {
                                        intent.putExtra("isPeriod", false);
                                    } else {
                                        intent.putExtra("isPeriod", true);
                                    }
                                } else {
                                    HistogramBean histogramBean = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class).get(0);
                                    if (DateUtils.daysBetween(histogramBean.getMonth(), selectedDate) >= histogramBean.getPeriod()) {
                                        intent.putExtra("isPeriod", false);
                                    } else {
                                        intent.putExtra("isPeriod", true);
                                    }
                                }
                                startActivityForResult(intent, 0);

                            }
                        });
                    }
                })
                .show();

    }

    public final void showRemoveDateDialog() {
        // Shows the date-removal notice at most once at a time, and rl_confirm dismisses it.
        // unlockLayer is shared with payUnlock.
        if (unlockLayer != null && unlockLayer.isShow()) return;
        unlockLayer = AnyLayer.with(this);
        unlockLayer.contentView(R.layout.dialog_date_of_remove)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black_33))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.rl_confirm)
                .show();
    }

        public final void showFirstLastTaskDialog(){
        // Reached by closing showTaskTwoDialog. It has the same 6-second countdown, video index 2
        // and follow-up to showTaskThreeDialog, but tv_give_up just dismisses it and ends the
        // chain.
        dialogLayer = AnyLayer.with(this);
        dialogLayer
                .contentView(R.layout.dialog_task_first_last)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_start_task_two = anyLayer.getView(R.id.tv_start_task_two);
                        ConstraintLayout btn_get_pro = anyLayer.getView(R.id.btn_get_pro);
                        TextView tv_give_up = anyLayer.getView(R.id.tv_give_up);

                        CountDownTimer timer = new CountDownTimer(6*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: " + l / 1000);
                                tv_start_task_two.setText("开始第2个任务（" + l / 1000 + "）");
                            }

                            @Override
                            public void onFinish() {
                                // The symptom reload runs before the dismiss, inside the showRewardVideo
                                // callback.
                                showRewardVideo(HomeActivity.this, () -> {
                                    showTaskThreeDialog();
                                    anyLayer.dismiss();
                                },2);
                            }
                        };
                        timer.start();
                        anyLayer.getView(R.id.btn_well_received).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("开始第2个任务");
                                showProOffer(HomeActivity.this,4);
                            }
                        });

                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                // Manual start: the same video and follow-up as the countdown's
                                // onFinish.
                                showRewardVideo(HomeActivity.this, () -> {
                                    showTaskThreeDialog();
                                    anyLayer.dismiss();
                                },2);
                            }
                        });

                        tv_give_up.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                anyLayer.dismiss();
                            }
                        });

                    }
                }).show();

    }

    public final void showInvitedDialog(){
        // Share invitation opened from the score-or-share window. Outside touches and the close
        // icon dismiss it, btn_share dismisses it and calls BFYMethod.share, and back does not
        // close it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_invited)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.black_33))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_data_error_close)
                .onClickToDismiss(R.id.btn_share, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        BFYMethod.share(HomeActivity.this);
                    }
                }).show();
    }

    public final void showLastTaskDialog(){
        // Reached by closing showTaskThreeDialog. Its countdown runs into video index 3, then the
        // dialog is dismissed and showTipsAnimation plays; tv_give_up ends the chain.
        dialogLayer = AnyLayer.with(this);
        dialogLayer
                .contentView(R.layout.dialog_task_last)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_start_task_two = anyLayer.getView(R.id.tv_start_task_two);
                        ConstraintLayout btn_get_pro = anyLayer.getView(R.id.btn_get_pro);
                        TextView tv_give_up = anyLayer.getView(R.id.tv_give_up);

                        CountDownTimer timer = new CountDownTimer(6*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: " + l / 1000);
                                tv_start_task_two.setText("完成最后1个任务（" + l / 1000 + "）");
                            }

                            @Override
                            public void onFinish() {
                                showRewardVideo(HomeActivity.this, () -> {
                                    anyLayer.dismiss();
                                    showTipsAnimation();
                                },3);
                            }
                        };
                        timer.start();
                        anyLayer.getView(R.id.btn_well_received).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("完成最后1个任务");
                                showProOffer(HomeActivity.this,4);
                            }
                        });

                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                // This button passes 3 to showRewardVideo.
                                showRewardVideo(HomeActivity.this, () -> {
                                    anyLayer.dismiss();
                                    showTipsAnimation();
                                },3);
                            }
                        });

                        tv_give_up.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                anyLayer.dismiss();
                            }
                        });

                    }
                }).show();

    }

    public final void showSharePopup() {
        // Share card for selectedDate. It finds the day's RecordInfo and styles the card by phase
        // (width 0 period, 1 ovulation, 2 normal) with the day count and number. When the user is
        // not pro, ads are on and the date is not in lockDay, the number and both actions are
        // hidden behind a lock. The album and share buttons capture the card, asking for storage
        // permission when needed.
        AnyLayer.with(this)
                .contentView(R.layout.layout_logs_share)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.csl_share)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        RelativeLayout rl_more_shares = anyLayer.getView(R.id.rl_more_shares);
                        ConstraintLayout rl_share_top = anyLayer.getView(R.id.rl_share_top);
                        RelativeLayout rl_album = anyLayer.getView(R.id.rl_album);
                        TextView tv_add_symptoms_date = anyLayer.getView(R.id.tv_add_symptoms_date);
                        TextView tv_share_name = anyLayer.getView(R.id.tv_share_name);
                        tv_add_symptoms_date.setText(DateUtils.formatDateWithMonth(selectedDate));
                        // 取所选日期对应的记录，找不到时用第一条
                        int index = 0;
                        // index is the position of selectedDate in timestamps, with the last match
                        // winning. Without a match it stays 0 and the first loaded day is shown;
                        // dayBeans must not be empty.
                        for (int i = 0; i < timestamps.size(); i++) {
                            if (DateUtils.parseToMillis(selectedDate) == timestamps.get(i)) {
                                index = i;
                            }
                        }
                        RecordInfo dailyInfo = dayBeans.get(index);
                        TextView tv_days = anyLayer.getView(R.id.tv_days);
                        TextView tv_adapter_title_day = anyLayer.getView(R.id.tv_adapter_title_day);
                        ImageView iv_adapter_top = anyLayer.getView(R.id.iv_adapter_top);
                        ConstraintLayout ll_adapter_days = anyLayer.getView(R.id.ll_adapter_days);
                        ConstraintLayout csl_share_percent = anyLayer.getView(R.id.csl_share_percent);
                        RelativeLayout rl_share_lock = anyLayer.getView(R.id.rl_share_lock);
                        ImageView iv_share_lock = anyLayer.getView(R.id.iv_share_lock);
                        TextView tv_vip_share = anyLayer.getView(R.id.tv_vip_share);
                        tv_days.setText(dailyInfo.padding + "");

                        if (dailyInfo.width == 0) {
                            tv_share_name.setTextColor(getResources().getColor(R.color.date_red));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_period);
                            iv_adapter_top.setImageResource(R.mipmap.icon_home_card);
                            iv_share_lock.setImageResource(R.mipmap.icon_period_lock);
                            if (!("zh").equals(DateUtils.getLanguageTag())) {
                                tv_adapter_title_day.setText("Period day " + dailyInfo.height);
                            } else {
                                tv_adapter_title_day.setText("姨妈期第" + dailyInfo.height + "天");
                            }
                        } else if (dailyInfo.width == 1) {
                            tv_share_name.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_ovulation);
                            iv_adapter_top.setImageResource(R.mipmap.icon_top_ovulation);
                            iv_share_lock.setImageResource(R.mipmap.icon_ovulation_lock);
                            // A number from 83 to 87 gives the ovulation-date title instead of the
                            // day count.
                            if (dailyInfo.padding >= 83 && dailyInfo.padding <= 87) {
                                tv_adapter_title_day.setText(getResources().getString(R.string.adapter_ovulation_date));
                            } else {
                                if (!("zh").equals(DateUtils.getLanguageTag())) {
                                    tv_adapter_title_day.setText("Ovulation day " + dailyInfo.height);
                                } else {
                                    tv_adapter_title_day.setText("排卵期第" + dailyInfo.height + "天");
                                }
                            }
                        } else {
                            tv_share_name.setTextColor(getResources().getColor(R.color.logs_normal));
                            rl_share_top.setBackgroundResource(R.mipmap.bg_home_normal);
                            iv_adapter_top.setImageResource(R.mipmap.icon_top_normal);
                            iv_share_lock.setImageResource(R.mipmap.icon_normal_lock);
                            if (!("zh").equals(DateUtils.getLanguageTag())) {
                                tv_adapter_title_day.setText("Normal day " + dailyInfo.height);
                            } else {
                                tv_adapter_title_day.setText("安全期第" + dailyInfo.height + "天");
                            }
                        }
                        if (AppSettings.getBoolean("isPro", false)) {
                            csl_share_percent.setVisibility(View.VISIBLE);
                            rl_share_lock.setVisibility(View.GONE);
                            rl_more_shares.setVisibility(View.VISIBLE);
                            rl_album.setVisibility(View.VISIBLE);
                            tv_vip_share.setVisibility(View.GONE);
                        } else {
                            // 该日期尚未解锁时显示锁定视图
                            if (DateUtils.shouldShowAd() && !AppSettings.getString("lockDay", "").contains(DateUtils.padDate(selectedDate))) {
                                csl_share_percent.setVisibility(View.INVISIBLE);
                                rl_share_lock.setVisibility(View.VISIBLE);
                                rl_more_shares.setVisibility(View.GONE);
                                rl_album.setVisibility(View.GONE);
                                tv_vip_share.setVisibility(View.VISIBLE);
                            } else {
                                csl_share_percent.setVisibility(View.VISIBLE);
                                rl_share_lock.setVisibility(View.GONE);
                                rl_more_shares.setVisibility(View.VISIBLE);
                                rl_album.setVisibility(View.VISIBLE);
                                tv_vip_share.setVisibility(View.GONE);
                            }
                        }

                        rl_album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // shareAction records which action started here: 1 for the album
                                // save, 2 for the share button.
                                shareAction = 1;
                                // The card is captured before the permission check, so
                                // shareCardBitmap holds the current card on every path.
                                shareCardBitmap = DateUtils.captureView(rl_share_top);
                                if (ContextCompat.checkSelfPermission(HomeActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // The permission dialog is offered once per button, tracked by
                                    // isFirstSave for the album and isFirstSave1 for sharing.
                                    // Later taps without the permission only show a toast.
                                    if (AppSettings.getBoolean("isFirstSave", true)) {
                                        AppSettings.putBoolean("isFirstSave", false);
                                        AppSettings.showPermissionDialog(HomeActivity.this, new PrivacyCallback() {
                                            @Override
                                            public void onAgree() {
                                                // A grant is finished in onRequestPermissionsResult,
                                                // where shareAction 1 saves the card.
                                                ActivityCompat.requestPermissions(HomeActivity.this, storagePermissions, STORAGE_REQUEST_CODE);
                                                AppSettings.dismissPermissionDialog();
                                            }

                                            @Override
                                            public void onDisagree() {
                                                Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                                AppSettings.dismissPermissionDialog();
                                            }
                                        }, new LayerBindCallback() {
                                            @Override
                                            public void onBind(AnyLayer anyLayer) {

                                            }
                                        });
                                    } else {
                                        Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        // With the permission already held, the album save writes
                                        // a .jpeg at once, while the path after a permission
                                        // result writes a .png.
                                        String fileName = System.currentTimeMillis() + ".jpeg";
                                        DateUtils.saveBitmap(shareCardBitmap, fileName, HomeActivity.this);
                                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        tv_vip_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                                // The unlock text on the locked card opens the pro offer with
                                // index 1.
                                HomeActivity.showProOffer(HomeActivity.this, 1);
                            }
                        });

                        rl_more_shares.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareAction = 2;
                                shareCardBitmap = DateUtils.captureView(rl_share_top);
                                if (ContextCompat.checkSelfPermission(HomeActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    if (AppSettings.getBoolean("isFirstSave1", true)) {
                                        AppSettings.putBoolean("isFirstSave1", false);
                                        AppSettings.showPermissionDialog(HomeActivity.this, new PrivacyCallback() {
                                            @Override
                                            public void onAgree() {
                                                // A grant here finishes as a share, because
                                                // shareAction is 2.
                                                ActivityCompat.requestPermissions(HomeActivity.this, storagePermissions, STORAGE_REQUEST_CODE);
                                                AppSettings.dismissPermissionDialog();
                                            }

                                            @Override
                                            public void onDisagree() {
                                                Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                                AppSettings.dismissPermissionDialog();
                                            }
                                        }, new LayerBindCallback() {
                                            @Override
                                            public void onBind(AnyLayer anyLayer) {
                                                // Only the share button puts its own text into the
                                                // permission dialog.
                                                TextView tvContent = anyLayer.getView(R.id.tvContent);
                                                tvContent.setText("存储权限：用于图片分享。");
                                            }
                                        });
                                    } else {
                                        Toast.makeText(HomeActivity.this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    try {
                                        String fileName = System.currentTimeMillis() + ".jpeg";
                                        DateUtils.saveBitmap(shareCardBitmap, fileName, HomeActivity.this);
                                        Bitmap bitmapResult = BitmapFactory.decodeFile(DateUtils.getStorageRoot() + "/Pictures/" + fileName);
                                        // insertImage puts the bitmap into MediaStore and returns
                                        // its content URI as a string, or null when it fails. That
                                        // URI is what the share intent carries.
                                        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapResult, "", "");
                                        if (url == null) throw new IOException("picture not inserted");
                                        Uri URI = Uri.parse(url);
                                        final Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("image/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, URI);
                                        startActivity(intent);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(HomeActivity.this, getResources().getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                    }
                })
                .show();
    }

    public final void showGetTimesDialog() {
        // First step of the reward-task chain, opened from the unlock dialog. btn_get_pro plays
        // video index 1 and on success opens showTaskTwoDialog and dismisses this one.
        // btn_well_received opens the pro offer with index 4, and the close icon dismisses it.
        // This step has no countdown.
        dialogLayer = AnyLayer.with(this);
        dialogLayer.contentView(R.layout.dialog_get_times)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.update_bg))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);

                    }
                })
                .onClickToDismiss(R.id.iv_data_error_close)
                .onClick(R.id.btn_get_pro, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        HomeActivity.showRewardVideo(HomeActivity.this, () -> {
                            showTaskTwoDialog();
                            anyLayer.dismiss();
                        }, 1);
                    }
                })
                .onClick(R.id.btn_well_received, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        HomeActivity.showProOffer(HomeActivity.this, 4);
                    }
                })
                .show();
    }
}
