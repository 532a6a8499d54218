package com.melnelin.qcf.mjhz.activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;

import app.callback.RewardShowListener;
import app.prefs.AppSettings;
import app.privacy.DateUtils;
import app.util.NetworkUtils;
import app.privacy.StoragePaths;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 主页面
 */
public class HomeActivity extends BaseActivity implements
        CalendarView.e_2,
        CalendarView.j_2,
        CalendarView.a {
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    public String currentMonth, lastDate = "";
    public int lastTapIndex;
    public String selectedDate, selectedMonth;
    public int dayCount = 0, cycleLength, nowPeriodLength, periodLength;
    public CountDownTimer countDownTimer;
    public List<String> dateList = new ArrayList<>();

    public String eventTitle;
    public long lastLaunchTime;
    @BindView(R.id.iv_about)
    public ImageView iv_about;
    @BindView(R.id.tv_log_today)
    public TextView tv_log_today;
    @BindView(R.id.btn_period_get)
    public Button btn_period_get;
    @BindView(R.id.btn_period_remove)
    public Button btn_period_remove;
    @BindView(R.id.btn_period_today)
    public Button btn_period_today;
    @BindView(R.id.tv_no_record)
    public TextView tv_no_record;
    @BindView(R.id.tv_top_day)
    public TextView tv_top_day;
    @BindView(R.id.iv_logs_bottom_logo)
    public ImageView iv_logs_bottom_logo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * 未解锁时的解锁弹窗
     */
    public final void showUnlockDialog(String desc) {
        DateUtils.showToast(HomeActivity.this,"");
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
                        setPendingReward(HomeActivity.this, 2);
                    }
                })
                .onClick(R.id.btn_not_now, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        if (NetworkUtils.isNetworkAvailable(HomeActivity.this)) {
                            DateUtils.showToast(HomeActivity.this, "");
                            eventTitle = desc;
                            layer.dismiss();
                            showIdDialog("广告后 立即解锁");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshPanel(HomeActivity.this);
                                    showRewardVideo(HomeActivity.this, new RewardShowListener() {

                                        @Override
                                        public void onRewardSuccessShow() {
                                            layer.dismiss();
                                            DateUtils.showToast(HomeActivity.this, "");
                                            AppSettings.putBoolean("showUnlockComplete", true);
                                            DateUtils.daysBetween(currentMonth, eventTitle);
                                                AppSettings.putString("lockDay", AppSettings.getString("lockDay", "")
                                                        + eventTitle);
                                            mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0]),
                                                                   Integer.parseInt(selectedDate.split("-")[1]),
                                                                   Integer.parseInt(selectedDate.split("-")[2]));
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
                        ConstraintLayout btn_not_now = anyLayer.getView(R.id.btn_not_now);
                        TextView tv_not_now = anyLayer.getView(R.id.tv_not_now);
                        int day = DateUtils.daysBetween(DateUtils.millisToDateString(System.currentTimeMillis()), desc);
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

    public long lastClickTime;
    public AnyLayer unlockLayer;

    /**
     * 解锁支付
     */
    public final void payUnlock() {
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
        iv_about.setVisibility(View.VISIBLE);
        tv_log_today.setVisibility(View.INVISIBLE);
        cycleLength = AppSettings.getInt("cycleLength", 0);
        lastDate = AppSettings.getString("lastDate", null);
        List<HistogramBean> allData = DataSupport.findAll(HistogramBean.class);
        currentMonth = allData.size() != 0 ? allData.get(0).getMonth() : lastDate;
        periodLength = AppSettings.getInt("periodLength", 0);
        nowPeriodLength = AppSettings.getInt("nowPeriodLength", 0);
        int days = DateUtils.daysSinceToday(lastDate);
        int currentCycleDay = days % cycleLength + 1;
        if (cycleLength - nowPeriodLength > 19) {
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
                if (currentCycleDay - nowPeriodLength >
                        cycleLength - nowPeriodLength - 9) {
                    iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_normal);
                    refreshTopTexts(currentCycleDay - nowPeriodLength -
                                            (cycleLength - nowPeriodLength - 9), currentCycleDay, 2);
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.VISIBLE);
                } else {
                    iv_logs_bottom_logo.setImageResource(R.mipmap.icon_logs_bottom_logo_ovulation);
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
        } else {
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

        StoragePaths.symptomList = DataSupport.findAll(SymptomBean.class);
        if (StoragePaths.symptomList != null && StoragePaths.symptomList.size() > 0) {
            for (int i = 0; i < StoragePaths.symptomList.size(); i++) {
                SymptomBean bean = StoragePaths.symptomList.get(i);
                if (!bean.isPeriod() && bean.getLeucorrhea().equals("") && bean.getMood()
                                                                               .equals("") && bean.getSex().equals("") && bean.getNotes()
                                                                                                                               .equals("") &&
                        (bean.getSymptoms() == null || bean.getSymptoms().size() == 0) &&
                        (bean.getMedicines() == null || bean.getMedicines().size() == 0)) {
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
}
