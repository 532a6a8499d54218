// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here):
// acceleration initializer, px per ms² between accelerationMin and accelerationMax, at an angle
// between angleMin and angleMax.
package f.o.a.g;

import java.util.Random;

public class a implements b {
    public final float accelerationMin, accelerationMax;
    public final int angleMin, angleMax;

    public a(float accelerationMin, float accelerationMax, int angleMin, int angleMax) {
        this.accelerationMin = accelerationMin;
        this.accelerationMax = accelerationMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
    }

    @Override
    public void a(f.o.a.b particle, Random random) {
        float acceleration = accelerationMin + random.nextFloat() * (accelerationMax - accelerationMin);
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        particle.accelerationX = (float) (acceleration * Math.cos(angle));
        particle.accelerationY = (float) (acceleration * Math.sin(angle));
    }
}
