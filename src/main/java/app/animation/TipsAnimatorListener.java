package app.animation;

import android.animation.Animator;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

/**
 * The light sweeps over the tip while it pops in and until it hides, 3 s after it appeared.
 */
public class TipsAnimatorListener implements Animator.AnimatorListener {

    public final HomeActivity homeActivity;

    public TipsAnimatorListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        homeActivity.lv_light.startLightning();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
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
