/*
 * Paints each item of the picker as a bitmap scaled to the view height by its distance from the
 * middle; ScrollPickerView does all positioning and touch handling and calls drawItem once per
 * visible item.
 */
package com.melnelin.qcf.mjhz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A picker whose items are pictures: the middle one is drawn full size, the others smaller and
 * fainter the further they are.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /**
     * Filtering smooths the bitmap when it is drawn scaled down into the rect.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * This rect is reused across drawItem calls to avoid allocating during onDraw.
     */
    private final RectF rect = new RectF();

    public BitmapScrollPicker(Context context) {
        super(context);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawItem(Canvas canvas, Bitmap item, float x, float distance) {
        // Distance 0 gives full height, 2 gives 0.7, and 4 or more stays at the 0.4 floor.
        float scale = Math.max(0.4f, 1f - distance * 0.15f);
        float height = getHeight() * scale;
        // Width keeps the bitmap's aspect ratio; the max(1, …) prevents division by zero for a
        // bitmap with zero height.
        float width = item.getWidth() * height / Math.max(1, item.getHeight());
        rect.set(x - width / 2, (getHeight() - height) / 2, x + width / 2, (getHeight() + height) / 2);
        // Distance 1 gives alpha 0.8 (204); from distance 3.5 on it stays at 0.3 (76).
        paint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.2f)));
        // A null source rect draws the whole bitmap stretched into rect, centred at x.
        canvas.drawBitmap(item, null, rect, paint);
    }
}
