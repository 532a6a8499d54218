/*
 * Two static helpers: one indexes a list from its end, and the other turns a stored cycle's start
 * date into a day count.
 */
package common.helpers.shared.lists;

import com.melnelin.qcf.mjhz.bean.HistogramBean;

import app.privacy.DateUtils;

import java.util.List;

public class ItemListHelper {

    /**
     * The element fromEnd places from the end: 1 gives the last.
     */
    public static Object pickFromList(List list, int fromEnd) {
        // fromEnd 2 on a five-element list reads index 3. Values outside 1..size give an index out
        // of range.
        return list.get(list.size() - fromEnd);
    }

    /**
     * Days from the start of the stored cycle to date, plus offset; offset 1 gives the 1-based
     * cycle day.
     */
    public static int cycleDayOf(HistogramBean bean, String date, int offset) {
        return DateUtils.daysBetween(bean.getMonth(), date) + offset;
    }
}
