/*
 * Shows a single tips screen. initData gives the image view bound by TipsTwoActivity_ViewBinding
 * to adaptScreenView, and a back button tap finishes the activity unless isFastClick detects a
 * rapid second click.
 */
package com.melnelin.qcf.mjhz.tips;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class TipsTwoActivity extends BaseActivity {

    /**
     * Null until the binding class sets it, and null again after unbind.
     */
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public void initData(Bundle savedInstanceState) {
        adaptScreenView(iv_screen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tips_two;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        // Ignore repeated clicks in quick succession
        if (BaseActivity.isFastClick()) {
            return;
        }
        // Only the back button id is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
