/*
 * Shows a screen of four tip images plus a back button, and routes each tap to a separate tips
 * activity or closes the screen. The base class inflates the layout returned by getLayoutId, and
 * the generated binding fills the image fields and forwards clicks to onViewClicked. initView
 * passes iv_screen to adaptNotch and each tip image to addScaleTouch. Every click first passes the
 * shared isFastClick guard, then a switch on the view id picks the action.
 */
package com.melnelin.qcf.mjhz.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.tips.TipsFourActivity;
import com.melnelin.qcf.mjhz.tips.TipsOneActivity;
import com.melnelin.qcf.mjhz.tips.TipsThreeActivity;
import com.melnelin.qcf.mjhz.tips.TipsTwoActivity;

/**
 * Silences the lint warning about switching on R.id values, which onViewClicked does.
 */
@SuppressLint("NonConstantResourceId")
public class ReadTipsActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_read_tips_1)
    public ImageView iv_read_tips_1;
    @BindView(R.id.iv_read_tips_2)
    public ImageView iv_read_tips_2;
    @BindView(R.id.iv_read_tips_3)
    public ImageView iv_read_tips_3;
    @BindView(R.id.iv_read_tips_4)
    public ImageView iv_read_tips_4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_tips;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_screen);
        addScaleTouch(iv_read_tips_1);
        addScaleTouch(iv_read_tips_2);
        addScaleTouch(iv_read_tips_3);
        addScaleTouch(iv_read_tips_4);
    }

    /**
     * Every id listed here needs a matching case below, or its click does nothing; iv_back has no
     * field, only this click binding.
     */
    @OnClick({R.id.iv_back, R.id.iv_read_tips_1, R.id.iv_read_tips_2, R.id.iv_read_tips_3, R.id.iv_read_tips_4})
    public void onViewClicked(View view) {
        // Drops the tap entirely when isFastClick reports true, so a quick double tap cannot start
        // the same tips activity twice.
        if (BaseActivity.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:                          // 返回
                finish();
                break;
            case R.id.iv_read_tips_1:                   // 查看小贴士一
                startActivity(new Intent(ReadTipsActivity.this, TipsOneActivity.class));
                break;
            case R.id.iv_read_tips_2:                   // 查看小贴士二
                startActivity(new Intent(ReadTipsActivity.this, TipsTwoActivity.class));
                break;
            case R.id.iv_read_tips_3:                   // 查看小贴士三
                startActivity(new Intent(ReadTipsActivity.this, TipsThreeActivity.class));
                break;
            case R.id.iv_read_tips_4:                   // 查看小贴士四
                startActivity(new Intent(ReadTipsActivity.this, TipsFourActivity.class));
                break;
        }
    }

}
