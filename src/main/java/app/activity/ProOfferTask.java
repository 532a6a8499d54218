package app.activity;

import com.melnelin.qcf.mjhz.activity.HomeActivity;

import app.period.core.common.listener.ProVipListener;

/**
 * Opens the pro offer with ProVipListener.
 */
public class ProOfferTask implements Runnable {

    public final HomeActivity homeActivity;

    public ProOfferTask(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void run() {
        homeActivity.showProVipLayer(new ProVipListener(homeActivity));
    }
}
