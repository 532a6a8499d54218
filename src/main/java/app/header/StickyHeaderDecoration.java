/*
 * RecyclerView decoration that draws group headers over a vertical list whose group starts are
 * keyed by position in groupMap. getItemOffsets reserves headerHeight above each group's first
 * item and groupSpacing below items, and onDraw paints a header into each reserved gap. onDrawOver
 * paints a pinned header for the group of the first visible item and pushes it upward when the
 * next group's first item reaches it. findGroupAt resolves any position to its group by scanning
 * back to the nearest key, and measureTextWidth supplies half the label width for centering.
 */
package app.header;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration<Group, Child> extends RecyclerView.ItemDecoration {
    /**
     * Height in pixels of both the inline and the pinned header; it is also the threshold for the
     * push-up effect.
     */
    public int headerHeight;
    /**
     * Label x used when centered is false; textBaseline is added to the header top to get the
     * label's y.
     */
    public int textX;
    public float textBaseline;
    public int groupSpacing;

    public boolean centered;
    /**
     * Maps the position of each group's first item to its group; the label is the group's
     * toString().
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Group> groupMap = new HashMap<>();
    public Paint backgroundPaint = new Paint();
    public Paint textPaint;


    /**
     * Uses a filled anti-aliased background paint and an anti-aliased text paint; no text size is
     * set here.
     */
    public StickyHeaderDecoration() {
        backgroundPaint.setColor(0xfff5f7f8);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(0xff353535);
        textPaint.setAntiAlias(true);
    }

    /**
     * With keys {0,3}: item 0 gets top headerHeight and bottom groupSpacing, item 2 gets bottom 0
     * because 3 starts a group, and item 3 gets top headerHeight.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (groupMap.containsKey(position)) {
            outRect.set(0, headerHeight, 0, groupMap.containsKey(position + 1) ? 0 : groupSpacing);
        } else {
            outRect.set(0, 0, 0, groupMap.containsKey(position + 1) ? 0 : groupSpacing);
        }
    }

    /**
     * Draws one header for each attached child whose layout position starts a group, inside the
     * gap that getItemOffsets reserved above it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (groupMap.containsKey(position)) {
                // The header sits directly above the child's top margin, so it fills exactly the
                // headerHeight offset.
                int top = view.getTop() - params.topMargin - headerHeight;
                int offset = top + headerHeight;
                c.drawRect(left, top, right, offset, backgroundPaint);
                String label = groupMap.get(params.getViewLayoutPosition()).toString();
                // Centered x is half the width minus half the label width, so width 1080 and a
                // 200-pixel label give 440.
                c.drawText(label, !centered ? textX : parent.getMeasuredWidth() / 2 - measureTextWidth(label), top + textBaseline, textPaint);
            }
        }
    }

    /**
     * Pinned header drawn above all items; it requires a LinearLayoutManager because of the cast
     * below.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // -1 means no item is visible, so nothing is pinned.
        if (position != -1) {
            Group group = findGroupAt(position);
            if (group != null) {
                String label = group.toString();
                if (!TextUtils.isEmpty(label)) {
                    boolean offset = false;
                    // The push-up applies only when the next position belongs to a different
                    // group, meaning the first visible item is its group's last.
                    Group next = findGroupAt(position + 1);
                    if (next != null && !group.equals(next)) {
                        View view = parent.findViewHolderForAdapterPosition(position).itemView;
                        // With headerHeight 40, top -30 and height 50, the bottom is 20, so the
                        // canvas moves up by 20.
                        if (view.getTop() + view.getMeasuredHeight() < headerHeight) {
                            // save and restore pair up only on the translated path, so the offset
                            // never leaks into later drawing.
                            c.save();
                            offset = true;
                            c.translate(0, view.getTop() + view.getMeasuredHeight() - headerHeight);
                        }
                    }
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    // The pinned header is anchored at the top padding rather than at any child's
                    // position.
                    int top = parent.getPaddingTop();
                    int bottom = top + headerHeight;
                    c.drawRect(left, top, right, bottom, backgroundPaint);
                    c.drawText(label, !centered ? textX : parent.getMeasuredWidth() / 2 - measureTextWidth(label), top + textBaseline, textPaint);
                    if (offset) {
                        c.restore();
                    }
                }
            }
        }
    }

    // 返回文字宽度的一半
    public float measureTextWidth(String label) {
        // Integer division truncates, so a 201-pixel label yields 100.
        Rect rect = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rect);
        return rect.width() / 2;
    }

    // 从当前位置向前查找最近的分组
    public Group findGroupAt(int position) {
        // With keys {0,3}, position 5 checks 5, 4, then 3 and returns the group at 3; null if no
        // key exists at or below position.
        for (int i = position; i >= 0; i--) {
            if (groupMap.containsKey(i)) {
                return groupMap.get(i);
            }
        }
        return null;
    }

    public void setCentered(boolean centered) {
    }
}
