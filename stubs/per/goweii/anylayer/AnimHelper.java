// Stand-in for AnyLayer 2.x (per.goweii.anylayer): the slide and fade animators its callers use.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds ObjectAnimators that slide a view in from, or out to, below its parent's bottom, or fade
 * it.
 */
public class AnimHelper {
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", bottomDistance(target), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), bottomDistance(target));
    }

    public static Animator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 0, 1);
    }

    public static Animator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), 0);
    }

    private static float bottomDistance(View target) {
        View parent = (View) target.getParent();
        int height = parent != null ? parent.getHeight() : 0;
        return Math.max(height - target.getTop(), target.getHeight());
    }
}
