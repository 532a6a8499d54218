// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here):
// rotation speed initializer, degrees per second between rotationMin and rotationMax.
package f.o.a.g;

import java.util.Random;

public class c_2 implements b {
    public final float rotationMin, rotationMax;

    public c_2(float rotationMin, float rotationMax) {
        this.rotationMin = rotationMin;
        this.rotationMax = rotationMax;
    }

    @Override
    public void a(f.o.a.b particle, Random random) {
        particle.rotationSpeed = rotationMin + random.nextFloat() * (rotationMax - rotationMin);
    }
}
