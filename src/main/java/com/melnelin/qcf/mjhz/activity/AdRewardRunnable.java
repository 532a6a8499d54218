/*
 * Runnable that closes the home screen's loading dialog and then shows a rewarded video for its
 * type, passing itself to RewardAdCallback, which reads its activity, layer and type.
 */
package com.melnelin.qcf.mjhz.activity;

import per.goweii.anylayer.AnyLayer;

public class AdRewardRunnable implements Runnable {

    public final HomeActivity homeActivity;
    public final AnyLayer layer;
    public final int type;

    public AdRewardRunnable(HomeActivity homeActivity, AnyLayer layer, int type) {
        this.homeActivity = homeActivity;
        this.layer = layer;
        this.type = type;
    }

    @Override
    public void run() {
        HomeActivity.dismissLoadingDialog(homeActivity);
        HomeActivity.showRewardVideo(homeActivity, new RewardAdCallback(this), type);
    }
}
