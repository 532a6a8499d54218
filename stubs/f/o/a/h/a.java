// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): alpha
// modifier, from alphaFrom to alphaTo between the ages start and end (ms), eased by the
// interpolator.
package f.o.a.h;

import android.view.animation.Interpolator;

public class a implements b {
    public final int alphaFrom, alphaTo;
    public final long start, end;
    public final Interpolator interpolator;

    public a(int alphaFrom, int alphaTo, long start, long end, Interpolator interpolator) {
        this.alphaFrom = alphaFrom;
        this.alphaTo = alphaTo;
        this.start = start;
        this.end = end;
        this.interpolator = interpolator;
    }

    @Override
    public void a(f.o.a.b particle, long age) {
        if (age < start) {
            particle.alpha = alphaFrom;
        } else if (age > end) {
            particle.alpha = alphaTo;
        } else {
            float share = interpolator.getInterpolation((age - start) / (float) (end - start));
            particle.alpha = (int) (alphaFrom + (alphaTo - alphaFrom) * share);
        }
    }
}
