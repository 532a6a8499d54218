package com.melnelin.qcf.mjhz.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the one in the middle is selected. Dragging turns the wheel, a fling
 * carries it on, and on release it settles on the nearest item and reports it.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public static final int VISIBLE_ITEMS = 5;

    public List<String> data = new ArrayList<>();
    public int selectedPosition;
    /** How far the wheel is turned from the selected item's rest place, in pixels. */
    public float offset;
    public OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<String> data) {
        this.data = new ArrayList<>(data);
        selectedPosition = Math.min(selectedPosition, Math.max(0, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public float itemHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = middle + (i - selectedPosition) * itemHeight() + offset;
            if (y < -itemHeight() || y > getHeight() + itemHeight()) continue;
            float distance = Math.abs(y - middle) / itemHeight();
            paint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            canvas.drawText(data.get(i), getWidth() / 2f, y - textOffset, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle - itemHeight() / 2, getWidth(), middle - itemHeight() / 2, paint);
        canvas.drawLine(0, middle + itemHeight() / 2, getWidth(), middle + itemHeight() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float fling = velocityTracker.getYVelocity() * 0.2f;
                velocityTracker.recycle();
                velocityTracker = null;
                settleOn(Math.round(selectedPosition - (offset + fling) / itemHeight()));
                return true;
        }
        return false;
    }

    /** Turns the wheel; each item that reaches the middle becomes the selected one. */
    public void moveBy(float dy) {
        offset += dy;
        float half = itemHeight() / 2;
        while (offset > half && selectedPosition > 0) {
            offset -= itemHeight();
            selectedPosition--;
        }
        while (offset < -half && selectedPosition < data.size() - 1) {
            offset += itemHeight();
            selectedPosition++;
        }
        offset = Math.max(-half, Math.min(half, offset));
        invalidate();
    }

    private void settleOn(int position) {
        int target = Math.max(0, Math.min(position, data.size() - 1));
        float distance = (selectedPosition - target) * itemHeight() - offset;
        settle = ValueAnimator.ofFloat(0, distance);
        settle.setDuration(Math.min(600, 150 + (long) Math.abs(distance)));
        final float[] moved = {0};
        settle.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            moveBy(value - moved[0]);
            moved[0] = value;
        });
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(WheelPicker.this, data.get(selectedPosition), selectedPosition);
            }
        });
        settle.start();
    }
}
