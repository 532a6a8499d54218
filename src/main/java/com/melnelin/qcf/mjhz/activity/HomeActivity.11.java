package com.melnelin.qcf.mjhz.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;

import app.common.storage.AppSettings;
import app.tracker.core.base.adapter.RecordAdapter;
import app.tracker.core.base.adapter.SymptomAdapter;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.privacy.DateUtils;
import java.util.List;

import org.litepal.crud.DataSupport;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeActivity extends BaseActivity implements
        CalendarView.e_2, CalendarView.j_2, CalendarView.a {
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.log_calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.iv_open_pro)
    public ImageView iv_open_pro;
    @BindView(R.id.red_point)
    public TextView red_point;
    @BindView(R.id.iv_close_vip)
    public ImageView iv_close_vip;
    @BindView(R.id.iv_free_ad)
    public ImageView iv_free_ad;
    @BindView(R.id.tv_top_day)
    public TextView tv_top_day;



    /**
     * Filled and cleared by the cycle reloads. Every onActivityResult branch except 1002 empties
     * dayBeans before reloading.
     */
    public List<String> dateList;
    public List<DayRecord> moodBeans;
    public List<DayRecord> allSymptoms;
    public String selectedDate;
    public List<DayRecord> symptomItems;
    public List<RecordInfo> dayBeans;
    public List<Long> timeList;
    public long lastBackPress;

    public String lastDate;
    public String currentMonth;
    public int periodLength;
    public int cycleLength;
    public int nowPeriodLength;
    public RecordAdapter recordAdapter;
    public SymptomAdapter cacheC;

    /**
     * Most recent add-symptoms dialog. It is null until showAddSymptomsDialog first runs.
     */
    public AnyLayer anyLayer;
    public boolean addPending;


    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result codes are distinct, so at most one branch runs. The 103/1001/1002 chain is
        // separate from the 101 and 102 checks.
        if (resultCode == 101) {
            Log.e("1904","=====onActivityResult=====");

            dayBeans.clear();

            Log.e("1904", "todayText: " + tv_top_day.getText().toString().toLowerCase());

            // Runs before setupCalendar and loadCycleData, so they run after the save.
            saveSymptomRecords();

            setupCalendar();
            loadCycleData();
            // selectedDate must split on '-' into at least three numeric parts, or parsing throws.
            calendarView.a(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
            mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));

            List<HistogramBean> list = DataSupport.findAll(HistogramBean.class);
            // The first stored HistogramBean takes precedence over lastDate. If there is none and
            // lastDate is empty, this step is skipped.
            if (list.size() != 0) {
                // The month string must hold at least a year and a month separated by '-'. Day 1
                // is always passed for it.
                String[] s = list.get(0).getMonth().split("-");
                mCalendarView.a(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
                calendarView.a(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
            }else if (!TextUtils.isEmpty(lastDate)) {
                String[] s = lastDate.split("-");
                calendarView.a(Integer.parseInt(s[0])
                        , Integer.parseInt(s[1]), 1, 2099, 12, 31);
                mCalendarView.a(Integer.parseInt(s[0])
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

            // Only the first SymptomBean for selectedDate is used. With none, the open
            // add-symptoms dialog is closed instead.
            List<SymptomBean> symptomBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
            if (symptomBeans != null && symptomBeans.size() != 0) {
                fillSymptomItems(symptomBeans.get(0));
                cacheC.notifyDataSetChanged();
            } else {
                if (anyLayer != null) {
                    anyLayer.dismiss();
                }
            }

            setupCalendar();
            loadCycleData();
        } else if (resultCode == 1001) {
            dayBeans.clear();
            // All three upgrade and ad icons are hidden before the calendar reloads.
            iv_open_pro.setVisibility(View.GONE);
            iv_close_vip.setVisibility(View.GONE);
            iv_free_ad.setVisibility(View.GONE);

            setupCalendar();
            loadCycleData();
        } else if (resultCode == 1002) {
            mCalendarView.a(Integer.parseInt(selectedDate.split("-")[0])
                    , Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPress starts at 0, so the first back press always shows the toast. Presses
            // 1500 ms apart finish the activity; presses 2500 ms apart just show the toast again.
            if (System.currentTimeMillis() - lastBackPress > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                //更新lastBackPress
                lastBackPress = System.currentTimeMillis();
            } else {
                //两次按下的时间间隔小于2秒，退出应用
                finish();
            }
            // Consuming the back key keeps the default handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the add button after returning from RecordActivity.
        addPending = false;
        // red_point is only ever hidden here, when the stored PrivacyPolicy value matches the
        // configured one.
        if (AppSettings.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            red_point.setVisibility(View.GONE);
        }

        // Pro always hides the ad icon. Otherwise it shows only when ads are allowed and not
        // suspended.
        if (AppSettings.getBoolean("isPro", false)) {
            iv_free_ad.setVisibility(View.GONE);
        } else if (DateUtils.isAdAllowed()
                && !DateUtils.isAdSuspended()) {
            iv_free_ad.setVisibility(View.VISIBLE);
        } else {
            iv_free_ad.setVisibility(View.GONE);
        }
    }


    public final void restorePurchase() {
        PayUtil.restorePay(this, new PaySuccessListener(this));
    }

    /**
     * Each call replaces anyLayer, which onActivityResult later dismisses for result code 103.
     */
    public final void showAddSymptomsDialog() {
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
                        tv_add_symptoms_date.setText(DateUtils.formatDate(selectedDate));
                        ImageView iv_add_symptoms_close = anyLayer.getView(R.id.iv_add_symptoms_close);
                        List<SymptomBean> symptomBeans = DataSupport.where("date=?", selectedDate).find(SymptomBean.class);
                        // The list gets an adapter only when a SymptomBean exists for
                        // selectedDate. Otherwise it stays without one and cacheC keeps its
                        // previous value.
                        if (symptomBeans != null && symptomBeans.size() != 0) {
                            SymptomBean symptomBean = symptomBeans.get(0);
                            fillSymptomItems(symptomBean);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rc_add_symptoms.setLayoutManager(layoutManager);
                            cacheC = new SymptomAdapter(HomeActivity.this, symptomItems);
                            rc_add_symptoms.setAdapter(cacheC);
                        }

                        iv_add_symptoms_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeActivity.this.anyLayer.dismiss();
                            }
                        });

                        iv_add_symptoms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blocks a second RecordActivity launch from repeated taps.
                                // onResume clears the flag after returning.
                                if (addPending) return;
                                addPending = true;

                                Intent intent = new Intent(HomeActivity.this, RecordActivity.class);
                                intent.putExtra("selectDate", selectedDate);
                                // On or after lastDate, the day counts as period while its offset
                                // is below nowPeriodLength. With nowPeriodLength 5, an offset of 3
                                // sends isPeriod true and an offset of 5 sends false.
                                if (DateUtils.daysBetween(lastDate, selectedDate) >= 0) {
                                    if (DateUtils.daysBetween(lastDate, selectedDate) >= nowPeriodLength) {
                                        intent.putExtra("isPeriod", false);
                                    } else {
                                        intent.putExtra("isPeriod", true);
                                    }
                                } else {
                                    // Dates before lastDate are judged against the HistogramBean
                                    // for findNearestMonth(). One must exist, since get(0) on an
                                    // empty result throws.
                                    HistogramBean histogramBean = DataSupport.where("month=?", findNearestMonth()).find(HistogramBean.class).get(0);
                                    if (DateUtils.daysBetween(histogramBean.getMonth(), selectedDate) >= histogramBean.getPeriod()) {
                                        intent.putExtra("isPeriod", false);
                                    } else {
                                        intent.putExtra("isPeriod", true);
                                    }
                                }
                                // Request code 0. The outcome arrives in onActivityResult by
                                // result code.
                                startActivityForResult(intent, 0);

                            }
                        });
                    }
                })
                .show();

    }

    public AnyLayer unlockLayer;

    public final void showRemoveDateDialog() {
        // Keeps a second remove-date dialog from stacking while one is showing.
        if (unlockLayer != null && unlockLayer.isShow()) return;
        unlockLayer = AnyLayer.with(this);
        unlockLayer.contentView(R.layout.dialog_date_of_remove)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black_33))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.rl_confirm)
                .show();
    }

    public AnyLayer dialogLayer;

        public final void showFirstLastTaskDialog(){
        dialogLayer = AnyLayer.with(this);
        // Neither an outside tap nor the back key closes this dialog, so only its buttons end it.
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

                        // Runs 6000 ms with a tick every 1000 ms. l / 1000 truncates, so 4800 ms
                        // left shows 4. If no button is pressed, onFinish starts task 2 as
                        // btn_get_pro would.
                        CountDownTimer timer = new CountDownTimer(6*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: " + l / 1000);
                                tv_start_task_two.setText("开始第2个任务（" + l / 1000 + "）");
                            }

                            @Override
                            public void onFinish() {
                                // The symptom reload runs before the dismiss, inside the startTask
                                // callback.
                                startTask(HomeActivity.this, () -> {
                                    reloadSymptoms(HomeActivity.this);
                                    anyLayer.dismiss();
                                },2);
                            }
                        };
                        timer.start();
                        anyLayer.getView(R.id.btn_well_received).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    // Cancelling stops onFinish from starting the task later. The
                                    // label loses its countdown but the dialog stays open.
                                    timer.cancel();
                                }
                                tv_start_task_two.setText("开始第2个任务");
                                // Leaves the dialog open so the user can still start or give up.
                                setPendingReward(HomeActivity.this,4);
                            }
                        });

                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                startTask(HomeActivity.this, () -> {
                                    reloadSymptoms(HomeActivity.this);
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
                                // The timer is cancelled first, so onFinish cannot start a task
                                // after the dismiss.
                                anyLayer.dismiss();
                            }
                        });

                    }
                }).show();

    }

    public final void showInvitedDialog(){
        // An outside tap closes this dialog but the back key does not. The fade lasts 1000 ms.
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

                        // Same 6-second countdown as the first task dialog. On success it
                        // dismisses and then plays showTipsAnimation instead of reloading
                        // symptoms.
                        CountDownTimer timer = new CountDownTimer(6*1000,1000) {
                            @Override
                            public void onTick(long l) {
                                Log.e("1910", "l: " + l / 1000);
                                tv_start_task_two.setText("完成最后1个任务（" + l / 1000 + "）");
                            }

                            @Override
                            public void onFinish() {
                                startTask(HomeActivity.this, () -> {
                                    anyLayer.dismiss();
                                    showTipsAnimation();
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
                                tv_start_task_two.setText("完成最后1个任务");
                                // Cancels the countdown and keeps the dialog open with a plain
                                // label.
                                setPendingReward(HomeActivity.this,4);
                            }
                        });

                        btn_get_pro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timer != null){
                                    timer.cancel();
                                }
                                // This button passes 3 to startTask.
                                startTask(HomeActivity.this, () -> {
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


}
