/*
 * Enter and exit animators for a layer: the target view slides in from the bottom and slides back
 * out toward it, both built by AnimHelper.
 */
package app.layer;

import android.animation.Animator;
import android.view.View;

import com.melnelin.qcf.mjhz.base.BaseActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

public class BottomSlideAnim implements LayerManager.IAnim {

    public BottomSlideAnim(BaseActivity baseActivity) {
    }


    @Override
    public Animator inAnim(View target) {
        return AnimHelper.createBottomInAnim(target);
    }


    @Override
    public Animator outAnim(View target) {
        return AnimHelper.createBottomOutAnim(target);
    }
}
