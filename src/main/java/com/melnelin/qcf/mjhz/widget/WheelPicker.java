/*
 * Gives ScrollPickerView the drawing of each item and a frame around the middle slot, and passes
 * onSettled on to the item listener with the data entry at that position. Scroll state, item
 * layout and settling all come from the superclass, which this class only configures.
 */
package com.melnelin.qcf.mjhz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A vertical wheel of texts: the one in the middle is selected. Dragging turns the wheel, a fling
 * carries it on, and on release it settles on the nearest item and reports it.
 */
public class WheelPicker extends ScrollPickerView<String> {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public OnItemSelectedListener itemListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
        visibleItems = 5;
        paint.setTextAlign(Paint.Align.CENTER);
        // 18 scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSelectedItemPosition(int position) {
        setSelectedPosition(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onSettled(int position) {
        if (itemListener != null) itemListener.onItemSelected(this, data.get(position), position);
    }

    @Override
    public void drawItem(Canvas canvas, String item, float y, float distance) {
        // Half of descent plus ascent is negative, because ascent lies above the baseline.
        // Subtracting it moves the baseline down until the glyphs are centred on y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
        // Fades with distance from the middle: 0 gives 255, 1 gives 178, 2 gives 102, and from
        // about 2.67 onward the 0.2 floor holds it at 51.
        paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
        canvas.drawText(item, getWidth() / 2f, y - textOffset, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // The two lines lie half an item above and below the centre, framing the selected slot.
        canvas.drawLine(0, middle - itemSize() / 2, getWidth(), middle - itemSize() / 2, paint);
        canvas.drawLine(0, middle + itemSize() / 2, getWidth(), middle + itemSize() / 2, paint);
    }
}
