package app.animation;

import android.animation.Animator;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

/**
 * Added after the pop-in has started: once the tip has grown, the light sweeps over it until it
 * hides, 3 s after it appeared.
 */
public class TipsAnimatorListener implements Animator.AnimatorListener {

    public final HomeActivity homeActivity;

    public TipsAnimatorListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        homeActivity.lv_light.startLightning();
        homeActivity.lv_light.postDelayed(homeActivity.lv_light::stopLightning, 3000 - animation.getTotalDuration());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        homeActivity.lv_light.stopLightning();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
