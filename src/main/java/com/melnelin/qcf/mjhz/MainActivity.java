package com.melnelin.qcf.mjhz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.melnelin.qcf.mjhz.activity.CycleLengthActivity;
import com.melnelin.qcf.mjhz.base.BaseActivity;

import app.settings.AppSettings;

/**
 * First step of the setup flow: the first day of the last period. Continue stores it and opens
 * the cycle length step, which answers 101 once the setup is done.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DatePicker datePicker = findViewById(R.id.date_picker);
        datePicker.setMaxDate(System.currentTimeMillis());
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            // unpadded y-M-d, as CycleLength and PeriodLength build today's date to compare with
            String lastDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
            AppSettings.putString("lastDate", lastDate);
            // the earliest period the app knows of, where MyStatus's date list starts
            AppSettings.putString("earlistPeriod", lastDate);
            startActivityForResult(new Intent(this, CycleLengthActivity.class), 0);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (101 == resultCode) {
            finish();
        }
    }
}
