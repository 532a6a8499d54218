// Stand-in for CalendarView (com.haibin.calendarview; not served by a registry here): a month
// grid, or one week row after b() (a member the app calls whose library name is not known), weeks
// starting on Sunday. It draws the days, fills the days given through setSchemeDate with their
// scheme colour, rings the selected day, shows today in bold, greys the days outside setRange or
// before setNotSelectDate, selects a day on a tap or through scrollToCalendar, and pages months
// (weeks) on a horizontal fling. It calls the listeners the app sets: select and out of range,
// intercept, month, week and year change.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single View that draws every day itself in onDraw, unlike the library's CalendarView, a
 * FrameLayout that holds month and week pagers and a year view.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** onCalendarIntercept tells whether a day is held back, onCalendarInterceptClick hears of it. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float density;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;
    private OnYearChangeListener yearListener;
    private OnCalendarInterceptListener interceptListener;
    private int itemHeight;
    private boolean weekMode;
    /** First day of the page shown: day 1 of the month, or the Sunday of the week. */
    private final java.util.Calendar page = java.util.Calendar.getInstance();
    private Calendar selected;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private int notSelectKey;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches super, so none of the calendar's XML attributes take effect
     * here; the library reads them, such as the week start, the colours and the item height.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (46 * density);
        page.set(java.util.Calendar.DAY_OF_MONTH, 1);
        clearTime(page);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) tap(day);
                return day != null;
            }

            // A fling turns the page at once, with no sliding animation, and with no threshold on
            // distance or speed beyond the horizontal speed being the larger; the library pages by
            // swiping its ViewPager.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    /** Selects the day and shows its page. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = day(year, month, day);
        if (key(calendar) < minKey || key(calendar) > maxKey) return;
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        select(calendar, false);
    }

    /** Limits the days that can be shown and selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    /** Shows one week row, the week of the selected day, instead of the month grid. */
    public void b() {
        weekMode = true;
        java.util.Calendar shown = selected != null ? toCalendar(selected) : java.util.Calendar.getInstance();
        setPage(weekStart(shown), false);
        requestLayout();
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        requestLayout();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes = schemeDate == null ? new HashMap<>() : schemeDate;
        if (selected != null) selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        invalidate();
    }

    /** Days before the given y-M-d date cannot be tapped. */
    public void setNotSelectDate(String date) {
        String[] parts = date.split("-");
        notSelectKey = Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    private void tap(Calendar calendar) {
        int key = key(calendar);
        if (key < minKey || key > maxKey || key < notSelectKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        java.util.Calendar day = toCalendar(calendar);
        if (weekMode) {
            setPage(weekStart(day), true);
        } else {
            day.set(java.util.Calendar.DAY_OF_MONTH, 1);
            setPage(day, true);
        }
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void turnPage(int step) {
        java.util.Calendar next = (java.util.Calendar) page.clone();
        next.add(weekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, step);
        java.util.Calendar last = (java.util.Calendar) next.clone();
        if (weekMode) last.add(java.util.Calendar.DAY_OF_MONTH, 6);
        else last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        if (key(last) < minKey || key(next) > maxKey) return;
        setPage(next, true);
    }

    private void setPage(java.util.Calendar first, boolean notify) {
        int oldYear = page.get(java.util.Calendar.YEAR);
        int oldMonth = page.get(java.util.Calendar.MONTH);
        boolean changed = !first.equals(page);
        page.setTimeInMillis(first.getTimeInMillis());
        requestLayout();
        invalidate();
        if (!notify || !changed) return;
        if (monthListener != null && (oldYear != page.get(java.util.Calendar.YEAR) || oldMonth != page.get(java.util.Calendar.MONTH))) {
            monthListener.onMonthChange(page.get(java.util.Calendar.YEAR), page.get(java.util.Calendar.MONTH) + 1);
        }
        if (weekMode && weekListener != null) {
            List<Calendar> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) week.add(dayOnPage(i));
            weekListener.onWeekChange(week);
        }
        if (yearListener != null && oldYear != page.get(java.util.Calendar.YEAR)) yearListener.onYearChange(page.get(java.util.Calendar.YEAR));
    }

    /** Number of cells before day 1 in month mode. */
    private int offset() {
        return weekMode ? 0 : page.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        if (weekMode) return 1;
        return (offset() + page.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    /** The day in cell index (0 is the top-left cell), or null for an empty cell of the month. */
    private Calendar dayOnPage(int cell) {
        int index = cell - offset();
        if (!weekMode && (index < 0 || index >= page.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))) return null;
        java.util.Calendar day = (java.util.Calendar) page.clone();
        day.add(java.util.Calendar.DAY_OF_MONTH, index);
        return day(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private Calendar dayAt(float x, float y) {
        int row = (int) ((y - top()) / itemHeight);
        if (y < top() || row >= rows()) return null;
        int column = Math.min(6, (int) (x * 7 / getWidth()));
        return dayOnPage(row * 7 + column);
    }

    private float titleHeight() {
        return weekMode ? 0 : 36 * density;
    }

    private float top() {
        return titleHeight() + 28 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (top() + rows() * itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        if (!weekMode) {
            paint.setTextSize(16 * density);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(0xFF333333);
            canvas.drawText(page.get(java.util.Calendar.YEAR) + "年" + (page.get(java.util.Calendar.MONTH) + 1) + "月",
                    getWidth() / 2f, titleHeight() - 10 * density, paint);
        }
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(12 * density);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS[i], cellWidth * (i + 0.5f), top() - 9 * density, paint);
        }
        int today = key(day(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1,
                java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)));
        float radius = Math.min(cellWidth, itemHeight) * 0.4f;
        paint.setTextSize(14 * density);
        for (int cell = 0; cell < rows() * 7; cell++) {
            Calendar day = dayOnPage(cell);
            if (day == null) continue;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = top() + itemHeight * (cell / 7 + 0.5f);
            int key = key(day);
            boolean marked = day.getScheme() != null;
            if (marked) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(day.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (selected != null && key == key(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(0xFF333333);
                canvas.drawCircle(cx, cy, radius + 2 * density, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(key == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (key < minKey || key > maxKey || key < notSelectKey) paint.setColor(0xFFBBBBBB);
            else paint.setColor(marked ? Color.WHITE : key == today ? 0xFFFF5A62 : 0xFF333333);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + 5 * density, paint);
        }
    }

    /** The day with the scheme the map gives it. */
    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.setSchemeColor(scheme.getSchemeColor());
            day.setScheme(scheme.getScheme());
            day.setSign(scheme.isSign());
        }
        return day;
    }

    private static int key(Calendar day) {
        return day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
    }

    private static int key(java.util.Calendar day) {
        return day.get(java.util.Calendar.YEAR) * 10000 + (day.get(java.util.Calendar.MONTH) + 1) * 100 + day.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static java.util.Calendar toCalendar(Calendar day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        clearTime(calendar);
        return calendar;
    }

    private static java.util.Calendar weekStart(java.util.Calendar day) {
        java.util.Calendar start = (java.util.Calendar) day.clone();
        clearTime(start);
        start.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - start.get(java.util.Calendar.DAY_OF_WEEK));
        return start;
    }

    private static void clearTime(java.util.Calendar calendar) {
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
    }
}
