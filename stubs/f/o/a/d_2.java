// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): moves
// the particles on each frame of the emitter's animation and redraws them.
package f.o.a;

import android.animation.ValueAnimator;

public class d_2 implements ValueAnimator.AnimatorUpdateListener {
    public final f_2 system;

    public d_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        system.update((Integer) animation.getAnimatedValue());
    }
}
