// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): the
// view laid over the activity that draws the particles in list a.
package f.o.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public List<b> a = new ArrayList<>();

    public c_2(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (b particle : a) {
            int half = (int) (particle.image.getIntrinsicWidth() * particle.scale / 2);
            canvas.save();
            canvas.rotate(particle.rotation, particle.x, particle.y);
            particle.image.setBounds((int) particle.x - half, (int) particle.y - half, (int) particle.x + half, (int) particle.y + half);
            particle.image.setAlpha(particle.alpha);
            particle.image.draw(canvas);
            canvas.restore();
        }
    }
}
