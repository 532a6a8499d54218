package com.melnelin.qcf.mjhz.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.fadai.particlesmasher.ParticleSmasher;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;

import app.animation.TipsAnimatorListener;
import app.callback.RewardShowListener;
import app.dialog.LoadingDialog;
import app.model.RecordInfo;
import app.privacy.DateUtils;
import app.settings.AppSettings;
import java.util.List;

import org.litepal.crud.DataSupport;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a {

    public ParticleSmasher particleSmasher;
    public List<Long> timestamps;
    public long lastLaunchTime;
    @BindView(R.id.tv_top_day)
    public TextView tv_top_day;
    @BindView(R.id.tv_top_content)
    public TextView tv_top_content;
    @BindView(R.id.tv_main_tip)
    public TextView tv_main_tip;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    public LoadingDialog loadingDialog;

    public String selectedDate;

    public int cycleState;
    public int nowPeriodLength;
    public int dayCount;

    public List<RecordInfo> dayBeans;

    public AnyLayer dialogLayer;

    /**
     * Tapping outside and the back key are both disabled, so only the dialog's own buttons close
     * it. This replaces dialogLayer, so the field refers only to the most recent task dialog.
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
                        TextView tv_start_task_two=(TextView)anyLayer.getView(R.id.tv_start_task_two);
                        //开始任务
                        ConstraintLayout btn_get_pro=(ConstraintLayout)anyLayer.getView(R.id.btn_get_pro);
                        //已完成任务
                        ConstraintLayout btn_well_received=(ConstraintLayout)anyLayer.getView(R.id.btn_well_received);
                        //x按钮
                        ImageView iv_data_error_close=(ImageView)anyLayer.getView(R.id.iv_data_error_close);
                        //倒计时
                        CountDownTimer timer = new CountDownTimer(6000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: "+(l/1000));
                                // l/1000 is integer division, so 5999 ms remaining shows 5.
                                tv_start_task_two.setText("开始第2个任务（"+(l/1000)+"）");
                            }

                            @Override
                            public void onFinish() {


                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        // The refresh runs before the dialog is dismissed.
                                        reloadSymptoms(HomeActivity.this);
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
                                // Every button cancels the timer first, so the automatic video
                                // launch in onFinish cannot fire after the user has chosen.
                                if (timer!=null){
                                    timer.cancel();
                                }
                                // Removes the countdown from the label and sets the pending reward
                                // to 4; the dialog stays open.
                                tv_start_task_two.setText("开始第2个任务");
                                setPendingReward(HomeActivity.this, 4);

                            }
                        });

                        //开始任务
                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }
                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        reloadSymptoms(HomeActivity.this);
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
                                // Skipping closes the dialog and then calls refreshIcons, without
                                // any reward video.
                                refreshIcons(HomeActivity.this);
                            }
                        });

                    }
                }) .show();
    }

    /**
     * Same flow as the task-two dialog, with its own layout. After a reward it dismisses and plays
     * the tips animation instead of reloading symptoms.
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
                        TextView tv_start_task_two=(TextView)anyLayer.getView(R.id.tv_start_task_two);
                        //开始任务
                        ConstraintLayout btn_get_pro=(ConstraintLayout)anyLayer.getView(R.id.btn_get_pro);
                        //x按钮
                        ImageView iv_data_error_close=(ImageView)anyLayer.getView(R.id.iv_data_error_close);
                        //倒计时
                        CountDownTimer timer = new CountDownTimer(6000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: "+(l/1000));
                                tv_start_task_two.setText("完成最后1个任务（"+(l/1000)+"）");
                            }

                            @Override
                            public void onFinish() {
                                // The automatic launch passes 2, while the start button passes 3.
                                showRewardVideo(HomeActivity.this, new RewardShowListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        anyLayer.dismiss();
                                        showTipsAnimation();
                                    }
                                }, 2);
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
                                    public void onRewardEarned() {
                                        anyLayer.dismiss();
                                        showTipsAnimation();
                                    }
                                }, 3);

                            }
                        });
                        //已完成任务
                        ConstraintLayout btn_well_received=(ConstraintLayout)anyLayer.getView(R.id.btn_well_received);
                        btn_well_received.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer!=null){
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("完成最后1个任务");
                                setPendingReward(HomeActivity.this, 4);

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
                                // Skipping here calls refreshLayout rather than refreshIcons.
                                refreshLayout(HomeActivity.this);
                            }
                        });
                    }
                }).show();
    }

    /**
     * The text is set at once and the overlay appears 300 ms later. The pop-in scale runs for 500
     * ms, the particle effect starts 100 ms into it, and the overlay hides 3000 ms after it
     * appeared, 3300 ms after the call. Each new Handler() binds to the calling thread's Looper,
     * so this must be called on the main thread.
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

                // Starts the particle effect while the pop-in is still growing.
                new Handler().postDelayed(() -> playParticleEffect(), 100);

                // 添加动画监听器
                animatorSet.addListener(new TipsAnimatorListener(HomeActivity.this));
                //延迟3秒再消失
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views may be gone by the time the 3-second delay ends, so they are
                        // null-checked before use.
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
     * Shows the message at once and hands the layer and type to AdRewardRunnable 3 seconds later.
     */
    public void showMessageThenDismiss(String message, final AnyLayer anyLayer, int type) {
        showIdDialog(message);
        new Handler().postDelayed(new AdRewardRunnable(this, anyLayer, type), 3000);
    }

    /**
     * When force is true, the close icon is hidden, outside taps are ignored, and the update
     * button starts the update without closing the dialog, so the user cannot get past it. When
     * force is false, the close icon shows, an outside tap closes the dialog, and the update
     * button both closes it and starts the update. The back key never closes it in either case.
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

                        ImageView iv_data_error_close = (ImageView) anyLayer1.getView(R.id.iv_data_error_close);
                        // force is always true in this branch, so the icon is always GONE.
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

                        ImageView iv_data_error_close = (ImageView) anyLayer12.getView(R.id.iv_data_error_close);
                        // force is always false in this branch, so the icon is always VISIBLE.
                        iv_data_error_close.setVisibility(force ? View.GONE : View.VISIBLE);
                    })
                    .onClickToDismiss(R.id.iv_data_error_close)
                    .onClickToDismiss(R.id.btn_update, (anyLayer13, view) -> BFYMethod.updateApk(HomeActivity.this));
        }

        anyLayer.show();

    }

    /**
     * These calendar callbacks are required by the implemented interfaces but do nothing here; b
     * always returns false.
     */
    @Override
    public void a(f.j.a.b calendar) {
    }

    @Override
    public boolean b(f.j.a.b calendar) {
        return false;
    }

    @Override
    public void a(f.j.a.b calendar, boolean isClick) {
    }

    /**
     * Returns true when the gap firstDayIndex - i is 10 or more, with calendarDate deciding most
     * of that range. A gap of 10 is always true. Gaps 11 to 14 need calendarDate 1, 15 needs 2, 16
     * needs 3, 17 needs 4 and 18 needs 5. A gap of 19, or any gap above 19, needs 6. A gap of 9 or
     * less, including a negative one, is always false. Example: firstDayIndex 25 and i 9 give a
     * gap of 16, which is true only when calendarDate is 3.
     */
    public final boolean isFertileDay(int firstDayIndex, int i, int calendarDate) {
        int offsetDays = firstDayIndex - i;
        if (offsetDays <=19 && offsetDays > 9){
            // Shifts the gap into 1..10, so each case is the position within the ten-day window.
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
     * @param cycleLength 周期中的第几天
     * @param state 阶段类型
     */
    public final void refreshTopTexts(int dayDate, int cycleLength, int state) {

        // States 0 to 3 each set both texts; any other state leaves the previous texts in place.
        // Any language tag other than "zh", including null, gets the English text.
        switch (state) {
            //经期
            case 0:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Period day " + dayDate);
                    tv_top_content.setText("Cycle: day " + cycleLength + "");
                } else {
                    tv_top_day.setText("姨妈期第" + dayDate + "天");
                    tv_top_content.setText("周期: 第" + cycleLength + "天");
                }
                break;

            //排卵
            case 1:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Ovulation day " + dayDate );
                    tv_top_content.setText("Cycle: day " + cycleLength);
                } else {
                    tv_top_day.setText("排卵期第" + dayDate  + "天");
                    tv_top_content.setText("周期: 第" + cycleLength + "天");
                }
                break;

            //安全期
            case 2:
                if (!"zh".equals(DateUtils.getLanguageTag())) {
                    tv_top_day.setText("Normal day " + dayDate);
                    tv_top_content.setText("Cycle: day " + cycleLength);
                } else {
                    tv_top_day.setText("安全期第" + dayDate  + "天");
                    tv_top_content.setText("周期: 第" + cycleLength + "天");
                }
                break;

            //排卵日
            case 3:
                // For state 3, the "Ovulation Date" label appears for pro users, when
                // DateUtils.shouldShowAd() is false, or when lockDay contains the padded
                // selectedDate. Otherwise the ovulation-day-N text is shown, and only then is
                // dayDate displayed.
                if (!AppSettings.getBoolean("isPro", false)) {
                    if (DateUtils.shouldShowAd()) {
                        Log.e("1912", "lockDay: "+AppSettings.getString("lockDay",""));
                        Log.e("1912", "selectDate: "+selectedDate);
                        // This is a substring match over the whole lockDay string, and
                        // selectedDate must already be set before this runs.
                        if (AppSettings.getString("lockDay","").contains(DateUtils.padDate(selectedDate))){
                            if (!"zh".equals(DateUtils.getLanguageTag())) {
                                tv_top_day.setText("Ovulation Date" );
                                tv_top_content.setText("Cycle: day " + cycleLength);
                            } else {
                                tv_top_day.setText("排卵日");
                                tv_top_content.setText("周期: 第" + cycleLength + "天");
                            }
                        }else {
                            if (!"zh".equals(DateUtils.getLanguageTag())) {
                                tv_top_day.setText("Ovulation day " + dayDate );
                                tv_top_content.setText("Cycle: day " + cycleLength);
                            } else {
                                tv_top_day.setText("排卵期第" + dayDate  + "天");
                                tv_top_content.setText("周期: 第" + cycleLength + "天");
                            }
                        }
                    } else {
                        if (!"zh".equals(DateUtils.getLanguageTag())) {
                            tv_top_day.setText("Ovulation Date" );
                            tv_top_content.setText("Cycle: day " + cycleLength);
                        } else {
                            tv_top_day.setText("排卵日");
                            tv_top_content.setText("周期: 第" + cycleLength + "天");
                        }
                    }
                } else {
                    if (!"zh".equals(DateUtils.getLanguageTag())) {
                        tv_top_day.setText("Ovulation Date" );
                        tv_top_content.setText("Cycle: day " + cycleLength);
                    } else {
                        tv_top_day.setText("排卵日");
                        tv_top_content.setText("周期: 第" + cycleLength + "天");
                    }
                }
                break;
        }

    }

    @Override
    public void a(int year) {

    }

    @Override
    public void b(f.j.a.b calendar, boolean isClick) {

    }


    /**
     * Returns the stored month for which DateUtils.daysBetween(month, target) is smallest and lies
     * between 0 and 99. Records that give a negative count are skipped. On a tie the earlier
     * record in list order wins, because the comparison is strict. Returns "" when the table is
     * empty or no record qualifies. Example: counts of 40, -3 and 12 pick the month with 12.
     */
    public final String findClosestMonth(String target) {
        List<HistogramBean> historyList = DataSupport.findAll(HistogramBean.class);
        String closestMonth = "";
        if (historyList.size() != 0) {
            // The bound is exclusive, so a record 100 or more days away is never chosen.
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

}
