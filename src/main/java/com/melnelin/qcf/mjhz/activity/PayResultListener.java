/*
 * When a payment succeeds, passes the settings screen to SettingActivity.showProDialog and then
 * calls DateUtils.showToast with a fixed key.
 */
package com.melnelin.qcf.mjhz.activity;

import com.bafenyi.zh.bafenyipaylib.PayListener;

import app.privacy.DateUtils;

public class PayResultListener implements PayListener.GetPayResult {

    public final SettingActivity activity;

    public PayResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SettingActivity.showProDialog(activity);
        DateUtils.showToast(activity, "016_.2.0.0_paid4");
    }

}
