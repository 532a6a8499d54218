package com.melnelin.qcf.mjhz.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;
import com.melnelin.qcf.mjhz.widget.LightningView;

import app.activity.AdCountDownTimer;
import app.activity.PendingRewardTask;
import app.activity.RewardCallback;
import app.callback.RewardShowListener;
import app.dialog.LoadingDialog;
import app.model.DayRecord;
import app.privacy.DateUtils;
import common.prefs.AppSettings;
import f.o.a.f_2;
import f.o.a.g.d_2;
import f.o.a.g.e_2;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a {
    public ParticleSmasher particleSmasher;

    public LoadingDialog loadingDialog;

    public CountDownTimer countDownTimer;

    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.lv_light)
    public LightningView lv_light;
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    public String selectedDate;
    public String lastDate;
    public int periodLength;
    public int cycleLength;
    public int nowPeriodLength;
    public List<String> periodDates;
    public List<String> dateList;

    public List<DayRecord> symptomItems;
    public List<Long> timestamps;
    public int lastTapIndex;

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
        emitter.getLocationInWindow(location);
        // 按 Gravity.CENTER(17) 计算粒子发射区域
        if (particleSystem.b(17, 3)) {
            particleSystem.q = location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        } else if (particleSystem.b(17, 5)) {
            particleSystem.q = emitter.getWidth() + location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        } else if (!particleSystem.b(17, 1)) {
            particleSystem.q = location[0] - particleSystem.p[0];
            particleSystem.r = emitter.getWidth() + location[0] - particleSystem.p[0];
        } else {
            particleSystem.q = emitter.getWidth() / 2 + location[0] - particleSystem.p[0];
            particleSystem.r = particleSystem.q;
        }
        int bottom;
        if (particleSystem.b(17, 48)) {
            particleSystem.s = location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        } else if (particleSystem.b(17, 80)) {
            particleSystem.s = emitter.getHeight() + location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        } else if (!particleSystem.b(17, 16)) {
            particleSystem.s = location[1] - particleSystem.p[1];
            bottom = emitter.getHeight() + location[1] - particleSystem.p[1];
        } else {
            particleSystem.s = emitter.getHeight() / 2 + location[1] - particleSystem.p[1];
            bottom = particleSystem.s;
        }
        particleSystem.t = bottom;
        particleSystem.j = 0;
        particleSystem.k = particleSystem.g;
        for (int i = 0; i < 100 && i < particleSystem.b; i++) {
            particleSystem.a(0L);
        }
        particleSystem.d = new f.o.a.c_2(particleSystem.a.getContext());
        particleSystem.a.addView(particleSystem.d);
        particleSystem.d.a = particleSystem.f;
        long duration = particleSystem.g;
        particleSystem.n = ValueAnimator.ofInt(0, (int) duration);
        particleSystem.n.setDuration(duration);
        particleSystem.n.addUpdateListener(new f.o.a.d_2(particleSystem));
        particleSystem.n.addListener(new f.o.a.e_2(particleSystem));
        particleSystem.n.setInterpolator(interpolator);
        particleSystem.n.start();
    }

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
        if (homeActivity.loadingDialog != null && !homeActivity.loadingDialog.isShowing()) {
            homeActivity.loadingDialog.show();
        }
        homeActivity.countDownTimer = new AdCountDownTimer(homeActivity, 4000L, 1000L);
        homeActivity.countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(homeActivity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardCallback(homeActivity,
                lastTapIndex, listener));
    }

    public static void setPendingReward(HomeActivity homeActivity, int lastTapIndex1){
        homeActivity.lastTapIndex=lastTapIndex1;
        homeActivity.postPendingTask(new PendingRewardTask(homeActivity));
    }

    public static void refreshCalendarScheme(HomeActivity homeActivity, int index, int month) {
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
        Map<String, f.j.a.b> map = new HashMap<>();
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
        String startDate = DateUtils.addDays(index + "" + month + "", 62);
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

    public final void fillSymptomItems(SymptomBean itemBean) {
        symptomItems.clear();
        if (!"".equals(itemBean.getFlow())) {
            DayRecord dayRecord = new DayRecord();
            dayRecord.count = 1;
            dayRecord.label = itemBean.getFlow();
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
}
