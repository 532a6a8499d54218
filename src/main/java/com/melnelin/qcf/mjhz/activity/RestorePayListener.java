/*
 * When a purchase restore succeeds, passes the settings screen to SettingActivity.showProDialog,
 * which shows the pro dialog and stores the pro flag.
 */
package com.melnelin.qcf.mjhz.activity;

import com.bafenyi.zh.bafenyipaylib.PayListener;

public class RestorePayListener implements PayListener.GetPayResult {

    public final SettingActivity activity;

    public RestorePayListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SettingActivity.showProDialog(activity);
    }

}
