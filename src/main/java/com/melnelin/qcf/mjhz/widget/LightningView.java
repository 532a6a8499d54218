/*
 * Runs a 0-to-1 animator every second, repeating, and redraws on each frame. onDraw turns that
 * value into the left edge of a white gradient band a third of the view wide, which travels from
 * fully off the left edge to fully off the right. stopLightning sets position to -1, which onDraw
 * takes as nothing to draw.
 */
package com.melnelin.qcf.mjhz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A band of light that sweeps across the view again and again while it is started.
 */
public class LightningView extends View {

    private final Paint paint = new Paint();
    private ValueAnimator animator;
    /**
     * -1 means stopped; while animating it holds a value from 0 to 1.
     */
    private float position = -1;

    public LightningView(Context context) {
        super(context);
    }

    public LightningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLightning() {
        // Stopping first keeps a repeated start from leaving a second animator running.
        stopLightning();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLightning() {
        // A cancelled animator stops sending updates, and resetting position makes the next onDraw
        // draw nothing.
        if (animator != null) animator.cancel();
        animator = null;
        position = -1;
        invalidate();
    }

    /**
     * The animator is non-null only between startLightning and stopLightning.
     */
    public boolean isLightning() {
        return animator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while stopped or before layout gives the view a width.
        if (position < 0 || getWidth() == 0) return;
        float band = getWidth() / 3f;
        // For width 300 the band is 100: position 0 puts x at -100 (just off the left), 0.5 at
        // 100, and 1 at 300 (just off the right).
        float x = -band + (getWidth() + band) * position;
        // The gradient runs diagonally across the band, clear at both edges and semi-opaque white
        // in the middle; a new shader is built every frame because x moves.
        paint.setShader(new LinearGradient(x, 0, x + band, getHeight(),
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(x, 0, x + band, getHeight(), paint);
    }
}
