package common.helpers.shared.lists;

import com.melnelin.qcf.mjhz.bean.HistogramBean;

import app.privacy.DateUtils;

import java.util.List;

public class ItemListHelper {

    /**
     * The n-th element counted from the end: 1 gives the last.
     */
    public static Object pickFromList(List list, int n) {
        return list.get(list.size() - n);
    }

    /**
     * Days from the start of the stored cycle to date, plus k; k = 1 gives the 1-based cycle day.
     */
    public static int cycleDayOf(HistogramBean bean, String date, int k) {
        return DateUtils.daysBetween(bean.getMonth(), date) + k;
    }
}
