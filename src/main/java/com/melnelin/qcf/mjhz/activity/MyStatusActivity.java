/*
 * Displays three tracking values and lets the user edit each one: a last date, a cycle length and
 * a period length. initView reads them through o_2 calls under the keys lastDate, cycleLength and
 * periodLength. Tapping a row opens a bottom sheet from showPickerDialog. Type 0 fills a
 * WheelPicker with day labels that populateYears and fillDates build. Types 1 and 2 use a
 * BitmapScrollPicker whose position is turned into a day count. Confirming hands the value to o_2
 * under the same keys, may rewrite a HistogramBean row through LitePal, refreshes the row text and
 * sets dataChanged, so leaving the screen reports result code 101.
 */
package com.melnelin.qcf.mjhz.activity;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.application.App;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.widget.BitmapScrollPicker;
import com.melnelin.qcf.mjhz.widget.ScrollPickerView;
import com.melnelin.qcf.mjhz.widget.WheelPicker;

import app.privacy.DateUtils;
import f.i.b.o_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.litepal.crud.DataSupport;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MyStatusActivity extends BaseActivity {
    @BindView(R.id.iv_status_back)
    public ImageView iv_status_back;
    /**
     * These three TextViews show the current values. initView writes them once, and the confirm
     * button inside showPickerDialog rewrites the matching one, so the screen reflects the new
     * value without being reloaded.
     */
    @BindView(R.id.tv_my_status_last)
    public TextView tv_my_status_last;
    @BindView(R.id.tv_my_status_cycle)
    public TextView tv_my_status_cycle;
    @BindView(R.id.tv_my_status_period)
    public TextView tv_my_status_period;
    /**
     * Holds the visible text of every day row in the date wheel. It runs parallel to dateKeys:
     * every loop in fillDates adds exactly one label and one key per day, so index i in both lists
     * refers to the same day and a wheel position can be used directly as a dateKeys index.
     */
    public ArrayList<String> dateLabels = new ArrayList<>();
    /**
     * Holds the key of each wheel row, built by plain concatenation without separators.
     * Current-year rows are month then day, so month 3 day 7 gives "37". Earlier-year rows are
     * prefixed with that year's digits. selectedDateKey is always taken from this list, and
     * buildDateString later turns it into a date string.
     */
    public ArrayList<String> dateKeys = new ArrayList<>();
    /**
     * Wraps the native ad and its close button. Its visibility is the only switch the code uses to
     * show or hide the ad, while container is the FrameLayout that BFYAdMethod.showNativeAd fills.
     */
    @BindView(R.id.cl_native)
    public ConstraintLayout cl_native;
    @BindView(R.id.native_container)
    public FrameLayout container;
    @BindView(R.id.iv_close_ad)
    public ImageView iv_close_ad;
    /**
     * Refilled by populateYears with 100 consecutive year strings centred so that the current year
     * sits at index 30. It feeds only the currentYear field.
     */
    public ArrayList<String> yearList = new ArrayList<>();
    /**
     * The current year as a string, taken from yearList in populateYears. It is passed as the year
     * argument to buildDateString each time a date is confirmed, so it must be set before the type
     * 0 confirm runs. Opening the type 0 dialog always sets it.
     */
    public String currentYear;
    /**
     * The dateKeys entry for the wheel row currently chosen. It is preset to the last key when the
     * dialog opens and updated by the wheel listener, so confirming without scrolling uses the
     * newest row.
     */
    public String selectedDateKey;
    /**
     * The position of the current year inside yearList. With the loop in populateYears it always
     * ends up as 30.
     */
    public int currentYearIndex = 0;

    /**
     * Set by every confirm in the picker sheet, even when the value picked equals the old one. The
     * back paths check it to decide whether to send result code 101 before finishing.
     */
    public boolean dataChanged = false;
    /**
     * Filled once in initView from DateUtils.getLanguageTag. fillDates and formatDisplayDate
     * compare against it to choose the label layout, so changing the language while the screen is
     * open has no effect until the activity is recreated.
     */
    public String localeTag = "";

    @Override
    public int getLayoutId() {
        // Supplies the layout that the base class inflates. The ButterKnife bindings above expect
        // the ids in activity_my_status.
        return R.layout.activity_my_status;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets a white status bar with dark icons. The 0.2f argument is passed to
        // statusBarDarkFont along with true. The settings take effect only when init() is called
        // last.
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        // Reads the three stored values with defaults null, 0 and 0. These defaults flow straight
        // into the views below, so a missing cycle length shows as "0 days" rather than being
        // hidden.
        String lastDate = o_2.c("lastDate", null);
        int cycleLength = o_2.a("cycleLength", 0);
        int periodLength = o_2.a("periodLength", 0);

        // A missing last date leaves the TextView with whatever text the layout defines. This
        // avoids passing null into DateUtils.formatDateWithMonth.
        if (lastDate != null) {
            tv_my_status_last.setText(DateUtils.formatDateWithMonth(lastDate));
        }
        // The display is the number, a space and the localized days string. For example, 28
        // becomes "28 " plus R.string.days.
        tv_my_status_cycle.setText(cycleLength + " " + getResources().getString(R.string.days));
        tv_my_status_period.setText(periodLength + " " + getResources().getString(R.string.days));

        // localeTag is needed only later, when fillDates builds labels after a row is tapped.
        // Setting it here guarantees it is filled before any dialog can open.
        localeTag = DateUtils.getLanguageTag();

        //设置滑动返回
        getSwipeBackLayout().setEnableGesture(false);
        // The ad box is hidden when the o_2 flag check is true or when App.adClosed was set by the
        // close button. App.adClosed is read through the class name, so it is static and a close
        // in one visit also hides the ad in later instances of this screen.
        if (o_2.a("", false) || App.adClosed) {
            cl_native.setVisibility(View.GONE);
        } else {
            cl_native.setVisibility(View.VISIBLE);
            // Even when allowed, the box is hidden if DateUtils.shouldShowAd is false or
            // DateUtils.isFreeDayToday is true. Only when both checks pass is the native ad
            // requested into container, with the ad server and adJson parameter read from
            // BFYConfig.
            if (!DateUtils.shouldShowAd() || DateUtils.isFreeDayToday()) {
                cl_native.setVisibility(View.GONE);
            } else {
                //添加原生广告
                BFYAdMethod.showNativeAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), container, 0, new NativeAdCallback() {
                    // Every callback is empty. A failed load in OnError therefore leaves cl_native
                    // visible, possibly with an empty container, because nothing here changes its
                    // visibility.
                    @Override
                    public void OnShow() {

                    }

                    @Override
                    public void OnClick() {

                    }

                    @Override
                    public void OnClickDislike() {

                    }

                    @Override
                    public void OnError(boolean b, String s, int i) {

                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finish() so the caller receives 101. super.onBackPressed
        // is not called, so finishing here is the whole back behaviour and stays identical to the
        // back arrow in onViewClicked.
        if (dataChanged) {
            setResult(101);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then BFYAdMethod.onDestroy releases the ad library's state
        // for this screen.
        super.onDestroy();
        BFYAdMethod.onDestroy();
    }

    @OnClick({R.id.iv_status_back, R.id.iv_close_ad, R.id.rl_last, R.id.rl_cycle, R.id.rl_period})
    public void onViewClicked(View view) {
        // Dispatches the five ids registered in @OnClick. Any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_close_ad:
                // Setting the static flag before hiding the box keeps the ad hidden for the rest
                // of the app process, because initView checks App.adClosed on every later visit.
                App.adClosed = true;
                cl_native.setVisibility(View.GONE);
                break;
            case R.id.iv_status_back:
                // This mirrors onBackPressed so that both exits report the change the same way. If
                // one is edited, the other must be kept in step.
                if (dataChanged) {
                    setResult(101);
                }
                finish();
                break;
            case R.id.rl_last:
                // The picker type codes are 0 for the last date, 1 for cycle length and 2 for the
                // period length. Any other value would be treated as type 2 by the final else
                // branches in showPickerDialog.
                showPickerDialog(0);
                break;
            case R.id.rl_cycle:
                showPickerDialog(1);
                break;
            case R.id.rl_period:
                showPickerDialog(2);
                break;
        }
    }

    public final void showPickerDialog(int type) {
        // Builds a bottom sheet that cannot be cancelled by tapping outside and dims the screen
        // with black33. It slides in and out from the bottom, and the close icon and the top strip
        // dismiss it. bindData fills the views each time the layer binds. The type parameter is
        // captured by the anonymous classes, so it must stay effectively final.
        AnyLayer.with(this)
                .contentView(R.layout.layout_popwindow)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black33))
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.iv_pop_close, R.id.csl_pop_top)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        // All views are looked up from the layer's own content. The same
                        // BitmapScrollPicker and tv_cycle_length_day are reused for types 1 and 2,
                        // and only the data and the offset rule differ.
                        TextView tv_title = anyLayer.getView(R.id.tv_pop_title);
                        LinearLayout ll_cycle_and_period = anyLayer.getView(R.id.ll_cycle_and_period);
                        LinearLayout date_view_layout = anyLayer.getView(R.id.date_view_layout);
                        BitmapScrollPicker scrollPickerView = anyLayer.getView(R.id.picker_03_horizontal);
                        TextView tv_cycle_length_day = anyLayer.getView(R.id.tv_cycle_length_day);
                        ImageView iv_pop_close = anyLayer.getView(R.id.iv_pop_close);
                        ImageView iv_pop_select = anyLayer.getView(R.id.iv_pop_select);

                        // Type 0 shows the date wheel and hides the length picker. populateYears
                        // must run before setData because it clears and refills dateLabels and
                        // dateKeys, and reopening the dialog otherwise would append duplicate
                        // rows.
                        if (type == 0) {
                            tv_title.setText(getResources().getString(R.string.last_period_date));
                            date_view_layout.setVisibility(View.VISIBLE);
                            ll_cycle_and_period.setVisibility(View.GONE);
                            WheelPicker wheelPicker = anyLayer.getView(R.id.wheelpicker);
                            populateYears();
                            wheelPicker.setData(dateLabels);
                            // The newest row is last in the lists, so selecting size minus 1 puts
                            // the wheel on the most recent day. If fillDates produced no rows,
                            // this index would be negative and the dateKeys lookup would throw.
                            wheelPicker.setSelectedItemPosition(dateLabels.size() - 1);
                            // Presetting the key makes a confirm without any scrolling use the
                            // same row the wheel shows.
                            selectedDateKey = dateKeys.get(dateLabels.size() - 1);
                            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(WheelPicker picker, Object data, int position) {
                                    // The wheel position is used directly as a dateKeys index.
                                    // This relies on the lists staying parallel.
                                    selectedDateKey = dateKeys.get(position);
                                    Log.e("1912", "onItemSelected: " + selectedDateKey);
                                }
                            });
                        } else if (1 == type) {
                            // Type 1 swaps in the length picker. The 33 identical item_length
                            // bitmaps only set the number of ticks: positions 0 to 32 map to 18 to
                            // 50 days.
                            tv_title.setText(getResources().getString(R.string.status_cycle_length));
                            date_view_layout.setVisibility(View.GONE);
                            ll_cycle_and_period.setVisibility(View.VISIBLE);
                            // Each add decodes the same resource again, so 33 separate Bitmap
                            // objects are created. The count here fixes the top of the range,
                            // because the maximum is 32 + 18.
                            CopyOnWriteArrayList<Bitmap> data = new CopyOnWriteArrayList<>();
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));

                            // setData must come before setSelectedPosition below so the position
                            // 10 exists in the picker.
                            scrollPickerView.setData(data);
                            scrollPickerView.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                                @Override
                                public void onSelected(ScrollPickerView view, int position) {

                                }

                                @Override
                                public void onScrollSelect(int position) {
                                    Log.e("1902", "onScrollSelect: " + position);
                                    // Converts a tick position to days by adding 18, so position 0
                                    // gives 18 and position 10 gives 28. The text is what the
                                    // confirm button later parses, so this string must stay a
                                    // plain integer.
                                    tv_cycle_length_day.setText(position + 18 + "");
                                }
                            });
                            // Position 10 and the text "28" are set as a pair (10 + 18 = 28).
                            // Changing one without the other would make the confirm save a value
                            // different from the highlighted tick.
                            scrollPickerView.setSelectedPosition(10);//根据数据设置初始选中位置
                            tv_cycle_length_day.setText("28");
                        } else {
                            // Type 2 uses the same picker with 15 ticks and an offset of 1.
                            // Positions 0 to 14 therefore map to 1 to 15 days.
                            tv_title.setText(getResources().getString(R.string.status_period_length));
                            date_view_layout.setVisibility(View.GONE);
                            ll_cycle_and_period.setVisibility(View.VISIBLE);
                            CopyOnWriteArrayList<Bitmap> data = new CopyOnWriteArrayList<>();
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
                            data.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));

                            scrollPickerView.setData(data);
                            scrollPickerView.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                                @Override
                                public void onSelected(ScrollPickerView view, int position) {

                                }

                                @Override
                                public void onScrollSelect(int position) {
                                    Log.e("1902", "onScrollSelect: " + position);
                                    // Adds 1 to the tick position, so position 0 shows 1 and
                                    // position 14 shows 15. The confirm parses this text with
                                    // Integer.parseInt.
                                    tv_cycle_length_day.setText(position + 1 + "");
                                }
                            });
                            // Position 4 and the text "5" are kept in step (4 + 1 = 5), in the
                            // same way that the cycle picker uses 10 and "28".
                            scrollPickerView.setSelectedPosition(4);//根据数据设置初始选中位置
                            tv_cycle_length_day.setText("5");
                        }
                        // Dismisses without saving, so dataChanged is left untouched and no result
                        // is sent.
                        iv_pop_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                            }
                        });

                        // Confirm button. It applies the picked value for the current type,
                        // refreshes the row, marks dataChanged and dismisses. Every branch ends
                        // with the same two lines below, so a confirm always counts as a change.
                        iv_pop_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 0) {
                                    String lastDateStr = "";
                                    // Loads all HistogramBean rows and takes the last one in the
                                    // returned list as the record to adjust. An empty table gives
                                    // null and moves to the branch that uses cycleLength.
                                    List<HistogramBean> allHistograms = DataSupport.findAll(HistogramBean.class);
                                    HistogramBean template = allHistograms.size() != 0 ? allHistograms.get(allHistograms.size() - 1) : null;
                                    if (template != null) {
                                        String month = template.getMonth();
                                        // Starts from the record's month value plus 18 days. The
                                        // picked date replaces it only when DateUtils.daysBetween
                                        // from that value to the picked date returns zero or more,
                                        // so the saved date never falls on the negative side of
                                        // month plus 18 as daysBetween counts it.
                                        lastDateStr = DateUtils.addDays(month, 18);
                                        if (DateUtils.daysBetween(lastDateStr,
                                                buildDateString(MyStatusActivity.this, currentYear, selectedDateKey)) >= 0) {
                                            lastDateStr = buildDateString(MyStatusActivity.this, currentYear, selectedDateKey);
                                        }
                                        // The steps that follow read lastDate back through o_2.c
                                        // instead of using lastDateStr. From here on, lastDateStr
                                        // is reused to hold the ovulation date.
                                        o_2.g("lastDate", lastDateStr);
                                        // The record's cycle becomes the day count from its month
                                        // to the new last date.
                                        template.setCycle(DateUtils.daysBetween(month, o_2.c("lastDate", null)));
                                        // Let d be that day count minus the record's period. The
                                        // chain sorts d into three bands: above 19, 9 or less, and
                                        // 10 to 19. The third test is reached only when d is above
                                        // 9, and together the three cover every integer.
                                        if (DateUtils.daysBetween(month, o_2.c("lastDate", null)) - template.getPeriod() > 19) {
                                            template.setCycleNum(4);
                                            int period = template.getPeriod();
                                            int diff = DateUtils.daysBetween(month, o_2.c("lastDate", null)) - template.getPeriod();
                                            // For d above 19, the ovulation offset is period + d -
                                            // 19. For example, period 5 and a count of 30 give d =
                                            // 25, an offset of 11, and an ovulation start of month
                                            // plus 11 days with cycleNum 4.
                                            lastDateStr = DateUtils.addDays(month, period + diff - 19);
                                            template.setOvulationFirstDay(lastDateStr);
                                        } else if (DateUtils.daysBetween(month, o_2.c("lastDate", null)) - template.getPeriod() <= 9) {
                                            template.setCycleNum(2);
                                        } else if (DateUtils.daysBetween(month, o_2.c("lastDate", null)) - template.getPeriod() <= 19) {
                                            // For d from 10 to 19, for example period 5 with a
                                            // count of 20 (d = 15), cycleNum becomes 3 and the
                                            // ovulation start is the month plus the period, here
                                            // month plus 5.
                                            template.setCycleNum(3);
                                            lastDateStr = DateUtils.addDays(month, template.getPeriod());
                                            template.setOvulationFirstDay(lastDateStr);
                                        }
                                        // The changed cycle, cycleNum and ovulation fields are
                                        // written back through LitePal only here. Without this
                                        // call, the edits to the template would be lost.
                                        template.save();
                                    } else {
                                        // With no histogram rows, let s be
                                        // DateUtils.daysSinceToday of the picked date and c the
                                        // cycleLength value. The picked date is moved forward by
                                        // whole cycles when s is c or more, and the toast tells
                                        // the user the date was adjusted.
                                        Log.e("1902", "juli: " + DateUtils.daysSinceToday(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey)) + "");
                                        // Handles c <= s < 2c, where the saved date is the picked
                                        // date plus c. For example, with c = 28 and s = 40, the
                                        // result is the picked date plus 28. When c is 0, this
                                        // test can never hold, because s would have to be both
                                        // negative and non-negative.
                                        if (DateUtils.daysSinceToday(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey)) < o_2.a("cycleLength", 0) * 2 &&
                                                DateUtils.daysSinceToday(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey)) >= o_2.a("cycleLength", 0)) {
                                            o_2.g("lastDate",
                                                    DateUtils.addDays(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey), o_2.a("cycleLength", 0)));
                                            ToastUtils.showShort("超过修改范围，系统已为您自动跳转到最近一次姨妈时间");
                                        } else if (DateUtils.daysSinceToday(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey)) >= o_2.a("cycleLength", 0) * 2) {
                                            // Handles s of 2c or more, where the saved date is the
                                            // picked date plus 2c. For example, with c = 28 and s
                                            // = 60, the result is the picked date plus 56. When c
                                            // is 0, any s of zero or more lands here and saves the
                                            // picked date unchanged, but still shows the toast.
                                            ToastUtils.showShort("超过修改范围，系统已为您自动跳转到最近一次姨妈时间");
                                            lastDateStr = DateUtils.addDays(buildDateString(MyStatusActivity.this, currentYear, selectedDateKey), o_2.a("cycleLength", 0) * 2);
                                            o_2.g("lastDate", lastDateStr);
                                        } else {
                                            // Handles s below c, or negative s when c is 0. The
                                            // picked date is saved as it is.
                                            lastDateStr = buildDateString(MyStatusActivity.this, currentYear, selectedDateKey);
                                            o_2.g("lastDate", lastDateStr);
                                        }
                                    }
                                    // All three paths refresh the row from o_2.c("lastDate",
                                    // null), so the text shows the value actually handed to o_2,
                                    // including any shift applied above.
                                    tv_my_status_last.setText(DateUtils.formatDateWithMonth(o_2.c("lastDate", null)));
                                } else if (1 == type) {
                                    // The text is always the integer written by the picker
                                    // listener or the initial "28", so parseInt does not meet
                                    // other input. The cycle row text is built from the same
                                    // string.
                                    o_2.b("cycleLength", Integer.parseInt(tv_cycle_length_day.getText().toString()));
                                    tv_my_status_cycle.setText(tv_cycle_length_day.getText().toString() + " " + getResources().getString(R.string.days));

                                    // Unlike type 0, which uses the last row from findAll, this
                                    // branch takes the first HistogramBean row. The two differ
                                    // whenever the table holds more than one row.
                                    HistogramBean template = DataSupport.findFirst(HistogramBean.class);
                                    if (template == null) {
                                        // With no rows, lastDate is pushed forward by 2c when at
                                        // least 2c days have passed, or by c when at least c have.
                                        // These tests read cycleLength after the o_2.b call above,
                                        // so they use the newly picked length. For example, with
                                        // the new c = 30 and 65 days, the result is lastDate plus
                                        // 60.
                                        if (DateUtils.daysSinceToday(o_2.c("lastDate", null)) >= o_2.a("cycleLength", 0) * 2) {
                                            String lastDateStr = DateUtils.addDays(o_2.c("lastDate", null), o_2.a("cycleLength", 0) * 2);
                                            o_2.g("lastDate", lastDateStr);
                                        } else if (DateUtils.daysSinceToday(o_2.c("lastDate", null)) >= o_2.a("cycleLength", 0)) {
                                            // Handles the band from c up to 2c, which adds one
                                            // cycle. Below c, lastDate is left unchanged.
                                            String lastDateStr = DateUtils.addDays(o_2.c("lastDate", null), o_2.a("cycleLength", 0));
                                            o_2.g("lastDate", lastDateStr);
                                        }
                                    } else {
                                        // With a record present, only a single cycle shift is
                                        // applied, when at least c days have passed. The record's
                                        // cycle is then recomputed from its month to the shifted
                                        // date and saved.
                                        String month = template.getMonth();
                                        String nowPeriodStart = DateUtils.addDays(month, 18);
                                        if (DateUtils.daysSinceToday(o_2.c("lastDate", null)) >= o_2.a("cycleLength", 0)) {
                                            String lastDateStr = DateUtils.addDays(o_2.c("lastDate", null), o_2.a("cycleLength", 0));
                                            o_2.g("lastDate", lastDateStr);
                                            template.setCycle(DateUtils.daysBetween(month, o_2.c("lastDate", null)));
                                            template.save();
                                        }
                                    }
                                    // The last-date row is refreshed after a cycle change because
                                    // the branches above may have moved lastDate.
                                    tv_my_status_last.setText(DateUtils.formatDateWithMonth(o_2.c("lastDate", null)));
                                } else {
                                    // The same parsed integer goes under two keys, periodLength
                                    // and nowPeriodLength, so both are updated together on every
                                    // period confirm.
                                    o_2.b("periodLength", Integer.parseInt(tv_cycle_length_day.getText().toString()));
                                    o_2.b("nowPeriodLength", Integer.parseInt(tv_cycle_length_day.getText().toString()));
                                    tv_my_status_period.setText(tv_cycle_length_day.getText().toString() + " " + getResources().getString(R.string.days));
                                }
                                // This is set before dismissing so that a back press right after
                                // the sheet closes reports result 101.
                                dataChanged = true;
                                anyLayer.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Parses a "yyyy-MM-dd" string and reformats it into the text part of a wheel label. fillDates
     * passes unpadded values such as month 3 and day 7, which SimpleDateFormat's default lenient
     * parsing still accepts for the numeric fields.
     */
    public String formatDisplayDate(String date) {
        String result = "";
        // A new formatter is created on each call because SimpleDateFormat keeps mutable parse
        // state. This method runs once per wheel row.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On a ParseException, control jumps to the catch block, and the method returns
            // whatever result held at that moment.
            Date parse = simpleDateFormat.parse(date);
            // The formatted text is then run through a chain of equals checks, each of which can
            // replace it with a value chosen by comparing localeTag. Text that matches no check is
            // returned as formatted.
            result = new SimpleDateFormat("").format(parse);
            if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            } else if (result.equals("") || result.equals("")) {
                if ("".equals(localeTag)) {
                    result = "";
                } else {
                    result = "";
                }
            }
            // The final label fragment is written to the error log for every row built. With a
            // full year this means several hundred log lines per dialog open.
            Log.e("print", "" + result);
        } catch (ParseException e) {
            // The parse failure is only printed. The caller still receives a string and adds a
            // row, so the label and key lists stay the same length.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Must run before the wheel gets its data. It resets currentYear and currentYearIndex, clears
     * both parallel lists and rebuilds them for the calendar year taken from the device clock.
     */
    public final void populateYears() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        yearList.clear();

        // Runs 100 times (i from 0 to 99), listing years from Y - 30 to Y + 69 for current year Y.
        // Y itself is added at i = 30, so currentYearIndex becomes 30.
        for (int i = 0; i <= 99; i++) {
            int year = currentYear - 30 + i;
            yearList.add(year + "");
            if (currentYear == year) {
                // The local int currentYear shadows the field of the same name. The field is
                // assigned only on the next line through this.currentYear.
                currentYearIndex = yearList.size() - 1;
            }
        }
        // Stores the current year as a string for buildDateString, taken from yearList at the
        // index found in the loop.
        this.currentYear = yearList.get(currentYearIndex);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Clearing both lists together keeps them parallel. Clearing only one would shift every
        // later wheel position away from its key.
        dateLabels.clear();
        dateKeys.clear();
        fillDates(thisYear);
    }

    /**
     * Appends one label and one key per day into dateLabels and dateKeys, oldest first. It may add
     * days from the earlier year recorded in earlistPeriod, then months of the given year up to
     * today. Callers must clear the lists first, because this method only appends.
     */
    public final void fillDates(int year) {
        // leap decides only whether February rows run to 29 or 28. It is computed for the year
        // argument, not for earlistYear.
        boolean leap = isLeapYear(year);
        Calendar calendar = Calendar.getInstance();
        // Month is converted to 1 to 12 to match the Calendar.X + 1 case labels used below, since
        // Calendar months run 0 to 11.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // earlistPeriod is split on "-" three times, expecting year, month and day as integers. A
        // value without three dash-separated integers makes parseInt or the array index throw, and
        // the dialog then fails to build.
        int earlistYear = Integer.parseInt(o_2.c("earlistPeriod", "").split("-")[0]);
        int earlistMonth = Integer.parseInt(o_2.c("earlistPeriod", "").split("-")[1]);
        int earlistDay = Integer.parseInt(o_2.c("earlistPeriod", "").split("-")[2]);

        // of an earlier year only October to December are listed
        if (earlistYear != year) {
            // Here y counts months, not years. It runs from earlistMonth to 12, but only cases 10,
            // 11 and 12 add rows, so an earlier month such as 7 adds nothing until y reaches 10.
            for (int y = earlistMonth; y <= Calendar.DECEMBER + 1; y++) {
                switch (y) {
                    // October has 31 rows. When October is the earliest month, rows start at
                    // earlistDay: with day 20, rows 20 to 31 give 12 entries.
                    case Calendar.OCTOBER + 1:
                        if (y == earlistMonth) {
                            // In both label forms, the day number j is joined with
                            // formatDisplayDate's text: one form puts j first and the other puts
                            // it last.
                            for (int j = earlistDay; j <= 31; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + "" + j);
                                }
                                // Earlier-year keys carry the year prefix, for example earlier
                                // year E, month 10 and day 3 give E followed by "103". This
                                // separates them from current-year keys, which start with the
                                // month.
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        } else {
                            // Handles an earlier-year October that is not the earliest month. All
                            // days 1 to 31 are listed.
                            for (int j = 1; j <= 31; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + "" + j);
                                }
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        }
                        break;
                    // November lists 30 days, starting at earlistDay only when November is the
                    // earliest month.
                    case Calendar.NOVEMBER + 1:
                        if (y == earlistMonth) {
                            for (int j = earlistDay; j <= 30; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + "" + j);
                                }
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        } else {
                            for (int j = 1; j <= 30; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + "" + j);
                                }
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        }
                        break;
                    // December has 31 rows. In the second label form, ".Dec." sits between the
                    // formatted text and the day number, where October and November use no
                    // separator.
                    case Calendar.DECEMBER + 1:
                        if (y == earlistMonth) {
                            for (int j = earlistDay; j <= 31; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + ".Dec." + j);
                                }
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        } else {
                            for (int j = 1; j <= 31; j++) {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(earlistYear + "-" + y + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(earlistYear + "-" + y + "-" + j) + ".Dec." + j);
                                }
                                dateKeys.add(earlistYear + "" + y + "" + j + "");
                                if (y == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Walks months 1 to currentMonth of the given year. Months before the current one go
        // through the earliest-month rules, and the current month is listed only up to today.
        for (int i = Calendar.JANUARY + 1; i <= currentMonth; i++) {
            if (i != currentMonth) {
                // January is listed in full when the earliest month is December. The i >=
                // earlistMonth test below then fails for January (1 < 12), so January is not added
                // twice.
                if (i == Calendar.JANUARY + 1 && earlistMonth == Calendar.DECEMBER + 1) {
                    for (int j = 1; j <= 31; j++) {
                        if (localeTag.equals("")) {
                            dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                        } else {
                            dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                        }
                        // Current-year keys are the month then the day with no year and no
                        // separator. For example, January 15 gives "115".
                        dateKeys.add(i + "" + j + "");
                        if (i == currentMonth && j == currentDay) {
                            dateLabels.size();
                        }
                    }
                }
                // Months before earlistMonth are skipped. For example, with earliest month 4 and
                // current month 6, April is listed from earlistDay, May in full, and June up to
                // today, while January to March add nothing.
                if (i >= earlistMonth) {
                    switch (i) {
                        // January has 31 rows, starting at earlistDay when January is the earliest
                        // month.
                        case Calendar.JANUARY + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // February has 29 rows in a leap year of the year argument and 28
                        // otherwise. It starts at earlistDay when February is the earliest month,
                        // so an earliest day of 29 in a non-leap year adds no February rows.
                        case Calendar.FEBRUARY + 1:
                            if (i == earlistMonth) {
                                if (leap) {
                                    for (int j = earlistDay; j <= 29; j++) {
                                        if (localeTag.equals("")) {
                                            dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                        } else {
                                            dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                        }
                                        dateKeys.add(i + "" + j + "");
                                        if (i == currentMonth && j == currentDay) {
                                            dateLabels.size();
                                        }
                                    }
                                } else {
                                    for (int j = earlistDay; j <= 28; j++) {
                                        if (localeTag.equals("")) {
                                            dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                        } else {
                                            dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                        }
                                        dateKeys.add(i + "" + j + "");
                                        if (i == currentMonth && j == currentDay) {
                                            dateLabels.size();
                                        }
                                    }
                                }
                            } else {
                                if (leap) {
                                    for (int j = 1; j <= 29; j++) {
                                        if (localeTag.equals("")) {
                                            dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                        } else {
                                            dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                        }
                                        dateKeys.add(i + "" + j + "");
                                        if (i == currentMonth && j == currentDay) {
                                            dateLabels.size();
                                        }
                                    }
                                } else {
                                    for (int j = 1; j <= 28; j++) {
                                        if (localeTag.equals("")) {
                                            dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                        } else {
                                            dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                        }
                                        dateKeys.add(i + "" + j + "");
                                        if (i == currentMonth && j == currentDay) {
                                            dateLabels.size();
                                        }
                                    }
                                }
                            }
                            break;
                        case Calendar.MARCH + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // April lists 30 days, starting at earlistDay when April is the earliest
                        // month.
                        case Calendar.APRIL + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // May has 31 rows. The second label form puts ".May." between the text and
                        // the day number.
                        case Calendar.MAY + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".May." + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".May." + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // June lists 30 days, starting at earlistDay when June is the earliest
                        // month.
                        case Calendar.JUNE + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // July lists 31 days under the same start rule as the other months.
                        case Calendar.JULY + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // August lists 31 days under the same start rule.
                        case Calendar.AUGUST + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // September lists 30 days under the same start rule.
                        case Calendar.SEPTEMBER + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // October lists 31 days. This path is reached only when October is before
                        // the current month, so it runs only when the current month is 11 or 12.
                        case Calendar.OCTOBER + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // November lists 30 days. It is reached only when the current month is 12.
                        case Calendar.NOVEMBER + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 30; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        // In this switch, the December case is never reached, because i only runs
                        // here while below currentMonth, which is at most 12.
                        case Calendar.DECEMBER + 1:
                            if (i == earlistMonth) {
                                for (int j = earlistDay; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".Dec." + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            } else {
                                for (int j = 1; j <= 31; j++) {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".Dec." + j);
                                    }
                                    dateKeys.add(i + "" + j + "");
                                    if (i == currentMonth && j == currentDay) {
                                        dateLabels.size();
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // The current month is always listed from day 1 to today, whatever earlistMonth or
                // earlistDay say. Its final row is labelled with R.string.today instead of a
                // formatted date.
                switch (i) {
                    case Calendar.JANUARY + 1:
                        // Loops only to currentDay, so no future day can appear. For example, on
                        // day 9 the month adds 9 rows, the ninth labelled today.
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                // Only the label changes for today. The key below is still the
                                // plain month-day string, such as "19" for January 9, so the wheel
                                // key never equals the today string.
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    // Both the leap and non-leap February loops stop at currentDay, so leap has no
                    // effect on the current month's rows.
                    case Calendar.FEBRUARY + 1:
                        if (leap) {
                            for (int j = 1; j <= currentDay; j++) {
                                if (i == currentMonth && j == currentDay) {
                                    dateLabels.add(getResources().getString(R.string.today));
                                } else {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                }
                                dateKeys.add(i + "" + j + "");
                                if (i == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        } else {
                            for (int j = 1; j <= currentDay; j++) {
                                if (i == currentMonth && j == currentDay) {
                                    dateLabels.add(getResources().getString(R.string.today));
                                } else {
                                    if (localeTag.equals("")) {
                                        dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                    } else {
                                        dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                    }
                                }
                                dateKeys.add(i + "" + j + "");
                                if (i == currentMonth && j == currentDay) {
                                    dateLabels.size();
                                }
                            }
                        }
                        break;
                    case Calendar.MARCH + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.APRIL + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    // The current-month May rows use the same ".May." separator as earlier May
                    // rows. Only today's row takes the today string instead.
                    case Calendar.MAY + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".May." + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.JUNE + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.JULY + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.AUGUST + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.SEPTEMBER + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.OCTOBER + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    case Calendar.NOVEMBER + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + "" + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    // December as the current month lists days 1 to today, with today's row
                    // labelled by R.string.today.
                    case Calendar.DECEMBER + 1:
                        for (int j = 1; j <= currentDay; j++) {
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.add(getResources().getString(R.string.today));
                            } else {
                                if (localeTag.equals("")) {
                                    dateLabels.add(new StringBuilder().append("").append(j).append("").append(formatDisplayDate(year + "-" + i + "-" + j)).toString());
                                } else {
                                    dateLabels.add(formatDisplayDate(year + "-" + i + "-" + j) + ".Dec." + j);
                                }
                            }
                            dateKeys.add(i + "" + j + "");
                            if (i == currentMonth && j == currentDay) {
                                dateLabels.size();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies the Gregorian rule: divisible by 4 and not by 100, or divisible by 400. For example,
     * 12 gives true, 300 gives false because it is divisible by 100 but not 400, and 400 gives
     * true.
     */
    public final boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    /**
     * Turns a year string and a wheel key into the date string that is handed to DateUtils and
     * o_2. It is static and takes the activity only to read R.string.today.
     */
    public static String buildDateString(MyStatusActivity context, String year, String monthDay) {
        // A key equal to the today string is rebuilt from the device clock: today's 1-based month
        // and day are appended after the transformed year.
        if (context.getResources().getString(R.string.today).equals(monthDay)) {
            Calendar calendar = Calendar.getInstance();
            int month2 = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return year.replace("", "-") + month2 + "-" + day;
        } else if (monthDay.contains("")) {
            // Keys matching the contains test are reshaped by replacements alone, with no year
            // added. The year argument is ignored on this path.
            return monthDay.replace("", "-").replace("", "-").replace("", "");
        } else {
            // The remaining keys get the transformed year in front of the reshaped key. This is
            // the path that uses the currentYear value passed in from the confirm button.
            return year.replace("", "-") + monthDay.replace("", "-").replace("", "");
        }
    }

}
