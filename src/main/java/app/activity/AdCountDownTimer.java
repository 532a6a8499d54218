package app.activity;

import android.os.CountDownTimer;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

/**
 * Runs while the reward video loads; when it ends the loading dialog closes.
 */
public class AdCountDownTimer extends CountDownTimer {

    public final HomeActivity homeActivity;

    public AdCountDownTimer(HomeActivity homeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        HomeActivity.dismissLoadingDialog(homeActivity);
    }
}
