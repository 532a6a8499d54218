/*
 * Lets the user pick a period length in days on a horizontal picker and mirrors the choice into a
 * label. It also shows a summary line built from the last recorded date and cycle length held in
 * o_2 storage. Continue saves the label's number under "periodLength", opens HomeActivity, sets
 * result 101 and closes the screen. Back only closes it. The navigating flag is set on the first
 * continue and cleared in onResume, so further taps are ignored until the screen leaves or comes
 * back.
 */
package com.melnelin.qcf.mjhz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.widget.BitmapScrollPicker;
import com.melnelin.qcf.mjhz.widget.ScrollPickerView;

import f.i.b.o_2;
import app.privacy.DateUtils;

import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

public class PeriodLengthActivity extends BaseActivity {

    /**
     * Blocks a second continue tap from saving twice and launching another HomeActivity before
     * this screen finishes.
     */
    public boolean navigating = false;

    @BindView(R.id.picker_03_horizontal)
    public BitmapScrollPicker mPickerHorizontal;
    @BindView(R.id.tv_cycle_length_day)
    public TextView tv_cycle_length_day;
    @BindView(R.id.iv_skill_back)
    public ImageView iv_skill_back;
    @BindView(R.id.tv_period_cycle)
    public TextView tv_period_cycle;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(Bundle savedInstanceState) {
        // Fifteen copies of one image, one per selectable length, so picker positions 0 to 14
        // stand for 1 to 15 days.
        CopyOnWriteArrayList<Bitmap> bitmaps = new CopyOnWriteArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        mPickerHorizontal.setData(bitmaps);
        mPickerHorizontal.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {

            }

            @Override
            public void onScrollSelect(int position) {
                Log.e("1902", "onScrollSelect: " + position);
                // Position is zero based, so index 4 shows "5". The continue handler parses this
                // text with Integer.parseInt, so it must stay a plain integer.
                tv_cycle_length_day.setText(position + 1 + "");
            }
        });
        // The starting index 4 and the text "5" on the next line must be changed together; the
        // label is written directly here instead of waiting for the scroll callback.
        mPickerHorizontal.setSelectedPosition(4);
        tv_cycle_length_day.setText("5");

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero based, hence the +1. Nothing is zero padded, so equals against
        // lastDate only matches a value stored in the same unpadded form.
        String currentDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        // With no stored date this is null, so sameDate is false and the else branch formats null.
        String lastDate = o_2.c("lastDate", null);
        // Falls back to 0 when no cycle length has been stored, so the text then reads a 0 day
        // cycle.
        int cycleLength = o_2.a("cycleLength", 0);
        // Only the exact tag "zh" gets the Chinese suffixes; every other tag gets the English
        // ones.
        boolean chinese = DateUtils.getLanguageTag().equals("zh");
        boolean sameDate = currentDate.equals(lastDate);
        String periodDate = chinese ? ", 周期为" : ", ";
        String day = chinese ? "天" : " days cycle";
        // On the same day the "today" string replaces the formatted date; both branches append the
        // same cycle text.
        if (sameDate) {
            tv_period_cycle.setText(getResources().getString(R.string.today) + " " + getResources().getString(R.string.period_date) + periodDate
                    + cycleLength + day);
        } else {
            tv_period_cycle.setText(DateUtils.getFormatDate(this, lastDate) + " " + getResources().getString(R.string.period_date) + periodDate
                    + cycleLength + (chinese ? "天" : " days cycle"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_period_length;
    }

    @Override
    public void onResume() {
        super.onResume();
        navigating = false;
    }

    @OnClick({R.id.btn_continue, R.id.iv_skill_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                if (navigating) {
                    return;
                }
                navigating = true;
                // Safe to parse because the label only ever holds a number from 1 to 15 written
                // above.
                o_2.b("periodLength", Integer.parseInt(tv_cycle_length_day.getText().toString()));
                startActivity(new Intent(this, HomeActivity.class));
                setResult(101);
                // falls through: this screen closes after continuing
            case R.id.iv_skill_back:
                finish();
                break;
            default:
                break;
        }
    }
}
