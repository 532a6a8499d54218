// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): takes
// the particle view away when the emitter's animation ends.
package f.o.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class e_2 extends AnimatorListenerAdapter {
    public final f_2 system;

    public e_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        system.a.removeView(system.d);
        system.f.clear();
    }
}
