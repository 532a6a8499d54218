// Stand-in for the particle emitter (a Leonids-style ParticleSystem, obfuscated as f.o.a.*; not
// served by a registry here). HomeActivity.playParticleEffect sets its emitter area (q..r,
// s..t), fills the initializers m and the modifiers l, activates the particles with a(long) and
// runs the animator n; the fields keep the names the app uses.
package f.o.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class f_2 {
    /** Parent the particle view is added to. */
    public ViewGroup a;
    /** Maximum number of particles. */
    public int b;
    public c_2 d;
    /** Active particles. */
    public List<b> f = new ArrayList<>();
    /** Time to live of a particle, ms. */
    public long g;
    /** Number of particles activated. */
    public int j;
    /** Emitting time, ms. */
    public long k;
    /** Modifiers (f.o.a.h.b). */
    public List<Object> l = new ArrayList<>();
    /** Initializers (f.o.a.g.b). */
    public List<Object> m = new ArrayList<>();
    public android.animation.ValueAnimator n;
    /** Parent's place in the window. */
    public int[] p = new int[2];
    public int q, r, s, t;
    private final Drawable image;
    private final float density;
    private final Random random = new Random();

    public f_2(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        a = activity.findViewById(android.R.id.content);
        a.getLocationInWindow(p);
        b = maxParticles;
        g = timeToLive;
        image = activity.getResources().getDrawable(drawableRes, activity.getTheme());
        density = activity.getResources().getDisplayMetrics().density;
    }

    /** Dp to px. */
    public float a(float dp) {
        return dp * density;
    }

    /** Whether the gravity holds the bit. */
    public boolean b(int gravity, int bit) {
        return (gravity & bit) == bit;
    }

    /** Activates one particle at a random place of the emitter area, starting after delay ms. */
    public void a(long delay) {
        b particle = new b();
        particle.image = image;
        particle.startX = q + random.nextFloat() * (r - q);
        particle.startY = s + random.nextFloat() * (t - s);
        particle.startTime = delay;
        for (Object initializer : m) ((f.o.a.g.b) initializer).a(particle, random);
        particle.update(0);
        f.add(particle);
        j++;
    }

    /** Moves each particle to the given time of the animation and redraws. */
    public void update(long millis) {
        for (b particle : f) {
            // No particle is ever dropped here and the time to live g is never read, so particles
            // keep moving for the whole animation; in Leonids a particle whose age passes its time
            // to live stops updating and goes back to the pool.
            long age = Math.max(0, millis - particle.startTime);
            particle.update(age);
            for (Object modifier : l) ((f.o.a.h.b) modifier).a(particle, age);
        }
        if (d != null) d.invalidate();
    }
}
