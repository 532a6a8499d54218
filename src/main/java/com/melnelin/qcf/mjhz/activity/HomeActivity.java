package com.melnelin.qcf.mjhz.activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.widget.LightningView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import lib.util.prefs.PreferenceUtil;
import app.listener.ProDialogBinder;
import app.listener.ProDialogDismissListener;
import app.listener.ProDialogDelayedTask;
import app.data.PeriodRecord;
import app.data.PeriodStore;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.dialog.LoadingDialog;
import java.text.SimpleDateFormat;
import java.util.List;
import per.goweii.anylayer.AnyLayer;

public class HomeActivity extends BaseActivity implements CalendarView.e_2 ,CalendarView.j_2, CalendarView.a {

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
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.btn_period_get)
    public Button btn_period_get;

    @BindView(R.id.moodlist_recyclerview)
    public RecyclerView moodlist_recyclerview;
    @BindView(R.id.moodlist_second_recyclerview)
    public RecyclerView moodlist_second_recyclerview;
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
    /**
     * Despite the rl_ prefix, this is an ImageView.
     */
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

    @BindView(R.id.lv_light)
    public LightningView lv_light;

    @BindView(R.id.red_point)
    public TextView red_point;

    public ParticleSmasher particleSmasher;
    public LoadingDialog loadingDialog;
    public boolean isSliding;
    public AnyLayer dialogLayer;
    public AnyLayer anyLayer;
    public AnyLayer tipsLayer;
    public long lastClickTime;
    public String lastDate;
    public String currentMonth;
    public int periodLength;
    public int cycleLength;
    public int nowPeriodLength;
    public PeriodRecord periodRecord;
    public PeriodRecord lastPeriodRecord;
    public PeriodStore periodStore;
    public CountDownTimer countDownTimer;
    public SimpleDateFormat dateFormat;
    public String noteText;
    public int cycleState;
    public List<String> dateList;
    public List<String> periodDates;
    public String eventTitle;
    public List<RecordInfo> dayBeans;
    public List<RecordInfo> moodBeans;
    public List<RecordInfo> lastMoodBeans;
    public List<Long> timestamps;
    public boolean needUpdate;
    public List<DayRecord> dayRecords;
    public int colorIndex;
    public int lastTapIndex;
    public String[] months;
    public String[] weekdays;
    public Bitmap avatarBitmap;
    public int dayCount;
    public long lastTouchTime;
    public boolean isLocked;
    public String selectedDate;
    public boolean dialogShowing;
    public long lastLaunchTime;

    // Closes open layers, hides the upgrade entries, shows the pro dialog and stores the pro flag.
    public static void showProDialog(HomeActivity homeActivity) {
        // proVipLayer may never have been created, so it is null-checked. It is dismissed only
        // while showing, so a closed layer is left alone.
        if (homeActivity.proVipLayer != null && homeActivity.proVipLayer.isShow()) {
            homeActivity.proVipLayer.dismiss();
        }
        // Same guard for dialogLayer. Both layers are closed before the pro dialog opens, so they
        // cannot stack under it.
        if (homeActivity.dialogLayer != null && homeActivity.dialogLayer.isShow()) {
            homeActivity.dialogLayer.dismiss();
        }

        // The upgrade and ad entry points are hidden before the dialog opens, so they cannot be
        // tapped again from behind it.
        homeActivity.iv_open_pro.setVisibility(View.GONE);
        homeActivity.iv_close_vip.setVisibility(View.GONE);
        homeActivity.iv_free_ad.setVisibility(View.GONE);
        int productCount = homeActivity.lastTapIndex;
        // Touching outside does not close this layer; only the ivDismiss view closes it, and that
        // click goes through ProDialogDismissListener.
        AnyLayer.with(homeActivity)
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColorInt(ContextCompat.getColor(homeActivity, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.ivDismiss, new ProDialogDismissListener(homeActivity))
                .bindData(new ProDialogBinder(homeActivity))
                .show();
        // The pro flag is written as soon as the dialog is shown. It does not wait for the user to
        // close the dialog or tap anything in it.
        PreferenceUtil.putBoolean("isPro", true);
        // new Handler() with no Looper argument binds to the calling thread's Looper, so this
        // method must run on a thread that has one, normally the main thread. The task runs 200 ms
        // later, after show() has returned.
        new Handler().postDelayed(new ProDialogDelayedTask(homeActivity),
                200L);
    }

    /**
     * The guard makes this a no-op when no loading dialog exists or it has already closed, so
     * repeated calls are harmless.
     */
    public static void dismissLoadingDialog(HomeActivity homeActivity) {
        if (homeActivity.loadingDialog != null && homeActivity.loadingDialog.isShowing()) {
            homeActivity.loadingDialog.dismiss();
        }
    }
}
