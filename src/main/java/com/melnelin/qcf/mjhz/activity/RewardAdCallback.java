/*
 * Rewarded video callback that, once the reward is shown, dismisses the layer held by the
 * AdRewardRunnable, records completion and the free day in settings, sets the home tip text by
 * type and plays the tip animation.
 */
package com.melnelin.qcf.mjhz.activity;

import android.view.View;

import app.settings.AppSettings;
import app.callback.RewardShowListener;
import app.privacy.DateUtils;

public class RewardAdCallback implements RewardShowListener {

    public final AdRewardRunnable adRunnable;

    public RewardAdCallback(AdRewardRunnable adRunnable) {
        this.adRunnable = adRunnable;
    }

    @Override
    public void onRewardSuccessShow() {
        if (null != adRunnable.layer) {
            adRunnable.layer.dismiss();
        }
        AppSettings.putBoolean("showAdComplete", true);
        // Types 2 and 3 set the same tip, and any type other than 2, 3 or 4 leaves the tip text
        // unchanged.
        if (adRunnable.type == 2) {
            adRunnable.homeActivity.tv_main_tip.setText("成功去除今日所有广告~");
            DateUtils.showToast(adRunnable.homeActivity, "");
        } else if (adRunnable.type == 3) {
            adRunnable.homeActivity.tv_main_tip.setText("成功去除今日所有广告~");
            DateUtils.showToast(adRunnable.homeActivity, "");
        } else if (adRunnable.type == 4) {
            adRunnable.homeActivity.tv_main_tip.setText("成功领取会员专属特权~");
            DateUtils.showToast(adRunnable.homeActivity, "");
        }
        // Stores the current date as text under "freeDay", derived from the current time in
        // milliseconds.
        AppSettings.putString("freeDay", DateUtils.millisToDateString(System.currentTimeMillis()));
        if (null != adRunnable.homeActivity.tv_home_day) {
            adRunnable.homeActivity.iv_free_ad.setVisibility(View.GONE);
        }
        adRunnable.homeActivity.showTipsAnimation();
    }
}
