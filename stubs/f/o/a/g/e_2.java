// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): speed
// initializer, px per ms between speedMin and speedMax, at an angle between angleMin and angleMax.
package f.o.a.g;

import java.util.Random;

public class e_2 implements b {
    public final float speedMin, speedMax;
    public final int angleMin, angleMax;

    public e_2(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
    }

    @Override
    public void a(f.o.a.b particle, Random random) {
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
    }
}
