// Stand-in for the particle emitter that HomeActivity.playParticleEffect drives (a Leonids-style
// ParticleSystem, obfuscated as f.o.a.*; not served by a registry here): one particle. Its place
// at a time t (ms after it started) follows its speed and acceleration; modifiers set its alpha.
package f.o.a;

import android.graphics.drawable.Drawable;

public class b {
    public Drawable image;
    public float startX, startY, speedX, speedY, accelerationX, accelerationY;
    public float scale = 1f, rotationSpeed;
    public int alpha = 255;
    public long startTime;
    public float x, y, rotation;

    public void update(long t) {
        x = startX + speedX * t + accelerationX * t * t;
        y = startY + speedY * t + accelerationY * t * t;
        // Rotation starts from 0 in this stub; in Leonids a particle adds its speed-driven turn to
        // its own initial rotation.
        rotation = rotationSpeed * t / 1000f;
    }
}
