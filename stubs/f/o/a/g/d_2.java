// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): scale
// initializer, between scaleMin and scaleMax.
package f.o.a.g;

import java.util.Random;

public class d_2 implements b {
    public final float scaleMin, scaleMax;

    public d_2(float scaleMin, float scaleMax) {
        this.scaleMin = scaleMin;
        this.scaleMax = scaleMax;
    }

    @Override
    public void a(f.o.a.b particle, Random random) {
        particle.scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin);
    }
}
