package app.period.main.core.listener;

import androidx.viewpager.widget.ViewPager;

import com.melnelin.qcf.mjhz.activity.NoticeActivity;

/**
 * Moves the selected dot of ll_point_group to the page shown.
 */
public class NoticePageChangeListener implements ViewPager.OnPageChangeListener {

    public final NoticeActivity activity;

    public NoticePageChangeListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.ll_point_group.getChildAt(activity.currentPage).setEnabled(false);
        activity.ll_point_group.getChildAt(position).setEnabled(true);
        activity.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
