/*
 * Keeps a selected index and a pixel offset. onDraw places every item from those two values and
 * hands each to drawItem with its distance from the middle. Touch moves go through moveBy, which
 * changes the selection each time the offset passes half an item and keeps the offset within ±half
 * an item. On release, settleOn animates to the item nearest where the fling would land. Listeners
 * hear onScrollSelect for every item passed and onSelected once the row is at rest.
 */
package com.melnelin.qcf.mjhz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker whose items lie in a row (or, when vertical, a column); the one in the middle is
 * selected. Dragging moves the row, a fling carries it on, and on release it settles on the
 * nearest item.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        /** The row came to rest on this item. */
        void onSelected(ScrollPickerView scrollPickerView, int position);

        /** This item reached the middle while the row moves. */
        void onScrollSelect(int position);
    }

    /**
     * The row length is divided into this many slots: with width 900, each item gets 100 px.
     */
    public int visibleItems = 9;
    public boolean vertical;

    /**
     * setData copies the given list, so later changes to the caller's list are not seen.
     */
    public List<T> data = new ArrayList<>();
    /**
     * Kept within 0..size-1; it stays 0 for an empty list.
     */
    public int selectedPosition;
    /** How far the row is moved from the selected item's rest place, in pixels. */
    public float offset;
    public OnSelectedListener listener;
    /**
     * The touch coordinate from the previous event, used to compute each move's delta.
     */
    private float last;
    private VelocityTracker velocityTracker;
    /**
     * The running settle animation; a new touch-down cancels it.
     */
    private ValueAnimator settle;

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = new ArrayList<>(data);
        // The old selection is clamped into the new list: selection 7 with a new list of 5 becomes
        // 4, and an empty list gives 0.
        selectedPosition = Math.min(selectedPosition, Math.max(0, this.data.size() - 1));
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // Position 20 on a list of 5 gives 4, and -3 gives 0.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        // Clearing the offset puts the chosen item exactly in the middle.
        offset = 0;
        invalidate();
    }

    /** The room one item takes along the row (a column when vertical). */
    public float itemSize() {
        // The floor of 1 keeps itemSize above zero before layout, because onDraw, onTouchEvent and
        // settleOn divide by it.
        return Math.max(1f, length() / (float) visibleItems);
    }

    private int length() {
        return vertical ? getHeight() : getWidth();
    }

    /** Draws one item centred at x (y when vertical); distance is its distance from the middle in items. */
    public abstract void drawItem(Canvas canvas, T item, float x, float distance);

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = length() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // With width 900 and 9 slots, middle is 450 and itemSize is 100; for selection 3 and
            // offset 20, item 5 sits at 450 + 200 + 20 = 670.
            float x = middle + (i - selectedPosition) * itemSize() + offset;
            // Items more than one slot beyond either edge are skipped, but the loop still visits
            // every item.
            if (x < -itemSize() || x > length() + itemSize()) continue;
            // The distance is in items, so it is 0 for the centred item and 2.2 for the example at
            // 670.
            drawItem(canvas, data.get(i), x, Math.abs(x - middle) / itemSize());
        }
    }

    /** The row came to rest on this item. */
    public void onSettled(int position) {
        if (listener != null) listener.onSelected(this, position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty picker does not claim the gesture, so the touches go to other views.
        if (data.isEmpty()) return false;
        // The tracker is created per gesture and recycled on UP or CANCEL.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling fires the settle's onAnimationEnd, so the offset snaps to 0 and
                // onSettled reports the current item before the drag starts.
                if (settle != null) settle.cancel();
                last = vertical ? event.getY() : event.getX();
                // Stops scrolling parents from taking the drag away after it begins.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = vertical ? event.getY() : event.getX();
                // A positive delta (right, or down when vertical) moves the row that way and
                // brings lower indices toward the middle.
                moveBy(now - last);
                last = now;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in px per second; the 0.2 factor adds the distance the row would
                // travel in 0.2 s.
                velocityTracker.computeCurrentVelocity(1000);
                float fling = (vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity()) * 0.2f;
                velocityTracker.recycle();
                velocityTracker = null;
                // With itemSize 100, selection 4, offset 30 and velocity -1000 px/s, fling is
                // -200, so 4 - (30 - 200)/100 = 5.7 and the row settles on 6.
                settleOn(Math.round(selectedPosition - (offset + fling) / itemSize()));
                return true;
        }
        // Other actions, such as extra pointers, are left unconsumed.
        return false;
    }

    /** Moves the row; each item that reaches the middle becomes the selected one. */
    public void moveBy(float delta) {
        offset += delta;
        float half = itemSize() / 2;
        // With half 50, an offset of 130 at selection 5 becomes 30 at selection 4, and
        // onScrollSelect fires once for each index passed.
        while (offset > half && selectedPosition > 0) {
            offset -= itemSize();
            selectedPosition--;
            if (listener != null) listener.onScrollSelect(selectedPosition);
        }
        while (offset < -half && selectedPosition < data.size() - 1) {
            offset += itemSize();
            selectedPosition++;
            if (listener != null) listener.onScrollSelect(selectedPosition);
        }
        // At either end the selection cannot step further, so the offset is clamped to ±half and
        // the row stops there.
        offset = Math.max(-half, Math.min(half, offset));
        invalidate();
    }

    private void settleOn(int position) {
        // The settle target is clamped into the list, so a strong fling past either end stops at
        // the first or last item.
        int target = Math.max(0, Math.min(position, data.size() - 1));
        // The pixels to move so that target lands in the middle with offset 0: from selection 4
        // and offset 30 to target 6 this is -200 - 30 = -230.
        float distance = (selectedPosition - target) * itemSize() - offset;
        settle = ValueAnimator.ofFloat(0, distance);
        // The duration is 150 ms plus 1 ms per pixel, capped at 600: 230 px takes 380 ms.
        settle.setDuration(Math.min(600, 150 + (long) Math.abs(distance)));
        // Holds the running total, so each frame passes only the increment to moveBy and moveBy
        // keeps firing onScrollSelect along the way.
        final float[] moved = {0};
        settle.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            moveBy(value - moved[0]);
            moved[0] = value;
        });
        settle.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Setting the offset to 0 removes any float leftover. This also runs when a new
                // touch cancels the settle, so the row snaps and reports from wherever it was.
                offset = 0;
                invalidate();
                onSettled(selectedPosition);
            }
        });
        settle.start();
    }
}
