package app.activity;

import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.melnelin.qcf.mjhz.activity.HomeActivity;

import app.callback.RewardShowListener;

/**
 * The reward video's answer: a reward goes on to the listener; no video closes the loading dialog.
 */
public class RewardCallback implements RewardVideoAdCallback {

    public final HomeActivity homeActivity;
    public final int lastTapIndex;
    public final RewardShowListener listener;

    public RewardCallback(HomeActivity homeActivity, int lastTapIndex, RewardShowListener listener) {
        this.homeActivity = homeActivity;
        this.lastTapIndex = lastTapIndex;
        this.listener = listener;
    }

    @Override
    public void onRewardSuccessShow() {
        HomeActivity.dismissLoadingDialog(homeActivity);
        listener.onRewardSuccessShow();
    }

    @Override
    public void OnError(boolean isTimeout, String message, int code) {
        homeActivity.countDownTimer.cancel();
        HomeActivity.dismissLoadingDialog(homeActivity);
    }
}
