/*
 * Screen where the user picks a cycle length from a horizontal picker and sees their stored last
 * period date. Each picker position is turned into a day count shown in a label. On continue, that
 * label is parsed, saved under "cycleLength", and the period length screen is opened for a result.
 * A 101 result from that screen is passed back to this screen's caller and this screen closes. The
 * submitted flag blocks double starts until the screen resumes.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.widget.BitmapScrollPicker;
import com.melnelin.qcf.mjhz.widget.ScrollPickerView;

import app.settings.AppSettings;
import app.privacy.DateUtils;

import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

public class CycleLengthActivity extends BaseActivity {

    // Guards against starting the next screen twice on repeated taps
    public boolean submitted = false;

    @BindView(R.id.iv_skill_back)
    public ImageView iv_skill_back;
    @BindView(R.id.picker_03_horizontal)
    public BitmapScrollPicker mPickerHorizontal;
    @BindView(R.id.tv_period_date)
    public TextView tv_period_date;
    @BindView(R.id.tv_cycle_length_day)
    public TextView tv_cycle_length_day;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(Bundle savedInstanceState) {
        // The picker shows one identical bitmap per selectable length. The 33 entries give
        // positions 0 to 32, which the listener below maps to 18 to 50 days, so adding or removing
        // entries moves the top of that range.
        CopyOnWriteArrayList<Bitmap> list = new CopyOnWriteArrayList<>();
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));
        list.add(BitmapFactory.decodeResource(getResources(), R.mipmap.item_length));

        mPickerHorizontal.setData(list);

        mPickerHorizontal.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
            }

            @Override
            public void onScrollSelect(int position) {
                Log.e("1902", "onScrollSelect: " + position);
                // Position 0 stands for an 18-day cycle
                tv_cycle_length_day.setText((position + 18) + "");
            }
        });

        // Preselects position 10, which maps to 10 + 18 = 28 days.
        mPickerHorizontal.setSelectedPosition(10);

        // Sets the label directly to match the preselected position, so it reads 28 without
        // relying on a scroll callback.
        tv_cycle_length_day.setText("28");

        // The stored date is compared as plain text with today built as year-month-day, where the
        // month is made one-based and neither month nor day is zero-padded. The "today" wording
        // therefore appears only when the stored string uses exactly that form. A missing value
        // (null) never equals today and goes to the formatted branch.
        String lastDate = AppSettings.getString("lastDate", null);
        Calendar calendar = Calendar.getInstance();
        String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        if (today.equals(lastDate)) {
            tv_period_date.setText(getResources().getString(R.string.today) + " " + getResources().getString(R.string.period_date));
        } else {
            tv_period_date.setText(DateUtils.getFormatDate(CycleLengthActivity.this, lastDate) + " " + getResources().getString(R.string.period_date));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cycle_length;
    }

    @OnClick({R.id.iv_skill_back, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skill_back:
                finish();
                break;
            case R.id.btn_continue:
                // Ignores repeat taps until onResume clears the flag, so a fast double tap cannot
                // save twice or open two period length screens.
                if (submitted) return;
                submitted = true;
                // Parsing relies on the label only ever being set by this class to a number: 28 at
                // start, or position + 18 after a scroll.
                AppSettings.putInt("cycleLength", Integer.parseInt(tv_cycle_length_day.getText().toString()));
                // Request code 0 is not checked in onActivityResult; only the result code decides
                // what happens there.
                startActivityForResult(new Intent(this, PeriodLengthActivity.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 from the next screen is forwarded with setResult before finishing, so
        // whatever started this screen receives the same code.
        if (101 == resultCode) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables continue each time the screen returns to the front, for example after coming
        // back from the period length screen without a 101 result.
        submitted = false;
    }
}
