package app.listener;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

/**
 * Once pro is stored, selects the day again so its panel shows unlocked.
 */
public class ProDialogDelayedTask implements Runnable {

    public final HomeActivity homeActivity;

    public ProDialogDelayedTask(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void run() {
        String[] date = homeActivity.selectedDate.split("-");
        homeActivity.mCalendarView.scrollToCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
    }
}
