/*
 * Payment listener for the home screen: on success it dismisses the unlock layer if it exists and
 * is showing, then shows the pro dialog.
 */
package com.melnelin.qcf.mjhz.activity;

import com.bafenyi.zh.bafenyipaylib.PayListener;

public class PaySuccessListener implements PayListener.GetPayResult {

    public final HomeActivity homeActivity;

    public PaySuccessListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onSuccess() {
        if (null != homeActivity.unlockLayer && homeActivity.unlockLayer.isShow()) {
            homeActivity.unlockLayer.dismiss();
        }
        HomeActivity.showProDialog(homeActivity);
    }
}
