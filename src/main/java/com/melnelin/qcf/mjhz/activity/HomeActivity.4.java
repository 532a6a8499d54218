package com.melnelin.qcf.mjhz.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.period.core.common.cache.DayCache;
import app.period.core.common.dialog.AddRecordDialog;
import app.period.core.common.dialog.TipDialog;
import app.period.core.common.listener.ProVipListener;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.privacy.DateUtils;
import app.period.core.common.util.NetUtils;
import app.storage.prefs.AppSettings;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;
import per.goweii.anylayer.AnyLayer;

/**
 * Home screen: taps on the toolbar icons, the calendar and the period buttons are routed through
 * onViewClicked. The period start date, period length and stored HistogramBean rows are kept in
 * step here.
 */
public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a{

    @BindView(R.id.iv_add)              public ImageView                   iv_add;
    @BindView(R.id.iv_about)            public ImageView                   iv_about;
    @BindView(R.id.iv_home_slide)       public ImageView                   iv_home_slide;
    @BindView(R.id.iv_edit_period)      public ImageView                   iv_edit_period;
    @BindView(R.id.iv_edit_period_unlock)   public ImageView               iv_edit_period_unlock;
    @BindView(R.id.iv_home_lock)        public ImageView                   iv_home_lock;
    @BindView(R.id.iv_free_ad)          public ImageView                   iv_free_ad;

    @BindView(R.id.tv_log_today)
    public TextView                            tv_log_today;
    @BindView(R.id.iv_open_pro)
    public ImageView                           iv_open_pro;

    @BindView(R.id.iv_close_vip)
    public ImageView                           iv_close_vip;
    @BindView(R.id.log_calendarView)
    public CalendarView                        mCalendarView;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout                mLayout;

    @BindView(R.id.btn_period_today)
    public Button                              btn_period_today;
    @BindView(R.id.btn_period_get)
    public Button                              btn_period_get;
    @BindView(R.id.btn_period_remove)
    public Button                              btn_period_remove;

    @BindView(R.id.calendarView)
    public CalendarView                        calendarView;
    @BindView(R.id.rl_home_top_moodlist)
    public RelativeLayout rl_home_top_moodlist;
    public String lastDate;    //月经开始日期
    public int cycleLength;
    public int periodLength;   //月经的天数
    public List<String> dateList;
    public int nowPeriodLength, lastTapIndex;

    public String selectedDate;
    public DayCache cacheC;
    public long lastClickTime;

    public List<RecordInfo> dayBeans;
    public List<DayRecord> allSymptoms;
    public AnyLayer anyLayer;
    public String currentMonth;
    public boolean isShowing = false;
    public long lastLaunchTime;

    public String noteText;
    public boolean isClickAdd = false;

    /**
     * One handler for every bound view, switched on the view id. Ids without a case fall to
     * default and do nothing.
     */
    @OnClick({R.id.iv_add, R.id.iv_about, R.id.iv_home_slide, R.id.iv_edit_period,
            R.id.iv_edit_period_unlock, R.id.iv_home_lock, R.id.iv_home_share, R.id.rl_home_top_moodlist,
            R.id.tv_log_today, R.id.btn_period_today, R.id.btn_period_get, R.id.btn_period_remove,
            R.id.iv_open_pro, R.id.iv_close_vip, R.id.iv_add_not, R.id.iv_free_ad, 2131296490})
    public void onViewClicked(View view) {
        Intent intent;
        // Read once per tap. Only the jump-to-today case uses it.
        Calendar instance = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_add:
                // Guards against opening RecordActivity twice from quick taps. Nothing in this
                // method clears the flag, so later taps return here until it is cleared.
                if (isClickAdd) {
                    return;
                }
                isClickAdd = true;
                intent = new Intent(this, RecordActivity.class);
                intent.putExtra("selectDate", selectedDate);
                // A non-negative gap means the selected day is on or after lastDate. With
                // periodLength 5, gaps 0 to 4 count as period days and gap 5 does not.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    //出现在上一个之后
                    if (DateUtils.daysBetween(lastDate, selectedDate) < periodLength) {
                        //选中日期在月经期内
                        intent.putExtra("isPeriod", true);
                        startActivityForResult(intent, 0);
                        return;
                    }
                } else {
                    // For a day before lastDate, the stored row whose month equals
                    // findNearestMonth() decides. get(0) needs at least one matching row, and an
                    // empty result throws.
                    HistogramBean recentHistogram = (HistogramBean) DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class).get(0);
                    if (DateUtils.daysBetween(recentHistogram.getMonth(), selectedDate) < recentHistogram.getPeriod()) {
                        //选中日期在月经期内
                        intent.putExtra("isPeriod", true);
                        startActivityForResult(intent, 0);
                        return;
                    }
                }
                // Reached when the selected day lies outside both the current period and the
                // matched stored one.
                intent.putExtra("isPeriod", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_add_not:
                // A fresh dialog is built on each tap. A touch outside it dismisses it.
                Dialog dialog2 = new AddRecordDialog(this);
                if (dialog2.isShowing()) {
                    return;
                }
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.show();
                break;
            case R.id.iv_about:
                // Only a tap on rl_calendar closes this layer. Touches outside are ignored.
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
                // Keeps a second symptom layer from stacking on one that is already shown.
                if (anyLayer != null && anyLayer.isShow()) {
                    return;
                }
                showAddSymptomsDialog();
                break;
            case R.id.iv_edit_period:
            case R.id.iv_edit_period_unlock:
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;

            case R.id.iv_open_pro:
                //一秒内的重复点击不处理
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                // Set only when a tap is accepted, so the one-second window is counted from the
                // last accepted tap, not the last tap.
                lastClickTime = System.currentTimeMillis();
                DateUtils.showToast(HomeActivity.this, "013_.2.0.0_paid1");
                lastTapIndex = 0;
                showProVipLayer(new ProVipListener(HomeActivity.this));
                break;

            case R.id.iv_home_lock:
                showUnlockDialog(selectedDate);
                break;

            case R.id.iv_free_ad:
                if (NetUtils.isNetworkAvailable(HomeActivity.this)) {
                    DateUtils.showToast(HomeActivity.this, "010_.2.0.0_ad9");
                    showMessageThenDismiss("视频结束，永久清理所有广告", null, 4);

                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_close_vip:
                // Closing the banner stores today's date under "proTip".
                AppSettings.putString("proTip", DateUtils.millisToDateString(System.currentTimeMillis()));
                iv_close_vip.setVisibility(View.GONE);
                break;

            case R.id.btn_period_today:
            case R.id.tv_log_today:
                //日历跳转至今天
                noteText = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1);
                mCalendarView.a(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.btn_period_get:
                // Marks the selected day as a new period start. A gap under 18 days only shows
                // TipDialog and saves nothing. This includes a gap of 0.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    //选中时间在上一个时间的后面
                    if (DateUtils.daysBetween(lastDate, selectedDate) < 18) {
                        //周期不足18天
                        Dialog timeTipDialog = new TipDialog(this);
                        timeTipDialog.setCanceledOnTouchOutside(true);
                        timeTipDialog.show();
                    } else {
                        // Saves the cycle that just closed under the old start date. Its cycle is
                        // the gap and its period is periodLength.
                        HistogramBean histogramBean = new HistogramBean();
                        histogramBean.setMonth(lastDate);
                        histogramBean.setCycle(DateUtils.daysBetween(lastDate, selectedDate));
                        // Days left after the period decide cycleNum: over 19 gives 4, 10 to 19
                        // gives 3, 9 or fewer gives 2. For example, gap 30 with period 5 leaves
                        // 25, so cycleNum is 4 and the ovulation first day is lastDate + (30 - 5 -
                        // 19 + 5) = lastDate + 11.
                        if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) > 19) {
                            histogramBean.setCycleNum(4);
                            int period = periodLength;
                            histogramBean.setOvulationFirstDay(DateUtils.addDays(lastDate, DateUtils.daysBetween(lastDate, selectedDate) - period - 19 + periodLength));
                        } else if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) > 9 && (DateUtils.daysBetween(lastDate, selectedDate) - periodLength) <= 19) {
                            histogramBean.setCycleNum(3);
                            histogramBean.setOvulationFirstDay(DateUtils.addDays(lastDate, periodLength));
                        } else if ((DateUtils.daysBetween(lastDate, selectedDate) - periodLength) <= 9) {
                            // In the cycleNum 2 case no ovulation first day is set.
                            histogramBean.setCycleNum(2);
                        }
                        histogramBean.setPeriod(periodLength);

                        histogramBean.save();
                        // The saved row must be written before lastDate moves to selectedDate.
                        // dayBeans is emptied before setupCalendar() and loadCycleData() fill it
                        // again.
                        AppSettings.putInt("nowPeriodLength", nowPeriodLength);
                        AppSettings.putString("lastDate", selectedDate);
                        dayBeans.clear();
                        setupCalendar();
                        loadCycleData();
                    }
                } else {
                    //选中时间在上一个时间之前
                    //找到最近的一个月经期
                    List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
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
                        // The closest start is the last row from findAll(). Here a gap of 18 or
                        // more moves lastDate to selectedDate and rewrites that row's cycle, using
                        // that row's period.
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
                                // month works as the row key. Every row with this month is
                                // rewritten, and only the fields set above are written, so in the
                                // cycleNum 2 case the stored ovulation first day is left as it
                                // was.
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
                            histogramBeanset.setMonth(recentMonth);
                            histogramBeanset.setCycle(DateUtils.daysBetween(recentMonth, selectedDate));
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
                            // Finds a stored start after selectedDate that lies fewer days ahead
                            // than that row's own cycle. If several match, the last one in list
                            // order wins.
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
                                // period 5 becomes cycle 33 with 23 free days, so cycleNum is 4
                                // and ovulation is afterMonth + 14.
                                histogramBeans2.setMonth(selectedDate);
                                histogramBeans2.setCycle(afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()));
                                histogramBeans2.setPeriod(afterHistogram.getPeriod());

                                if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) > 19) {
                                    histogramBeans2.setCycleNum(4);
                                    int period = afterHistogram.getPeriod();
                                    histogramBeans2.setOvulationFirstDay(DateUtils.addDays(afterMonth, afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod() - 19 + period));
                                } else if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) > 9 && (afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) <= 19) {
                                    histogramBeans2.setCycleNum(3);
                                    histogramBeans2.setOvulationFirstDay(DateUtils.addDays(afterMonth, afterHistogram.getPeriod()));
                                } else if ((afterHistogram.getCycle() + DateUtils.daysBetween(selectedDate, afterHistogram.getMonth()) - afterHistogram.getPeriod()) <= 9) {
                                    histogramBeans2.setCycleNum(2);
                                }
                                // Matched by the old start date, so this rewrites the row found
                                // above in place.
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

                // Runs after every branch above, including the tip dialogs. selectedDate must
                // split on "-" into year, month and day integers.
                mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0]),
                        Integer.parseInt(selectedDate.split("-")[1]),
                        Integer.parseInt(selectedDate.split("-")[2]));
                break;
            case R.id.btn_period_remove:
                // Marks the selected day as the end of the current period. A gap over 15 days, or
                // a gap of 0, only shows TipDialog.
                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                    if (DateUtils.daysBetween(lastDate, selectedDate) > 15) {
                        // isShowing lets only one of these tips show at a time. The dismiss
                        // listener clears it.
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
                            // Returns early, so the calendar scroll below is skipped for this
                            // case.
                            return ;
                        }
                        Log.e("1904","getDateAfter: " +DateUtils.addDays(lastDate, periodLength));
                        // Choosing exactly lastDate + periodLength hands off to
                        // showRemoveDateDialog() and also skips the scroll.
                        if (DateUtils.daysBetween(DateUtils.addDays(lastDate, periodLength), selectedDate) == 0) {
                            showRemoveDateDialog();
                            return;
                        } else {
                            // The gap becomes the new length. Picking 6 days after lastDate stores
                            // nowPeriodLength 6.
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
                        // For a day before lastDate, the closest earlier start is edited only when
                        // the gap is 1 to 15 days and is not that row's current end day.
                        if (DateUtils.daysBetween(recentMonth, selectedDate) <= 15) {
                            if (DateUtils.daysBetween(recentMonth, selectedDate) != 0) {
                                if (DateUtils.daysBetween(DateUtils.addDays(recentMonth, recentHistogram.getPeriod()), selectedDate) != 0) {
                                    //修改
                                    HistogramBean histogramBeanset = new HistogramBean();
                                    histogramBeanset.setMonth(recentMonth);
                                    histogramBeanset.setCycle(recentHistogram.getCycle());
                                    // The period is shortened or lengthened to daySelect, and the
                                    // cycle stays the same. With cycle 28 and daySelect 6 there
                                    // are 22 free days, so cycleNum is 4 and ovulation is
                                    // recentMonth + (28 - 19) = recentMonth + 9.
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
                                // These tip dialogs have no isShowing guard, so repeated taps can
                                // stack them.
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
                calendarView.a(Integer.parseInt(selectedDate.split("-")[0]),
                        Integer.parseInt(selectedDate.split("-")[1]),
                        Integer.parseInt(selectedDate.split("-")[2]));

                break;

            case R.id.iv_home_slide:
                // Uses request code 0, the same as RecordActivity, so the two results cannot be
                // told apart by request code.
                intent = new Intent(this, SettingActivity.class);
                startActivityForResult(intent, 0);
                break;



            default:
                break;
        }
    }

}
