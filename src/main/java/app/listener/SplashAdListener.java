package app.listener;

import com.bfy.adlibrary.impl.SplashAdCallback;
import com.melnelin.qcf.mjhz.activity.SplashActivity;

/**
 * The splash ad's end: closed, or none to show. Either way the launch goes on to the next screen.
 */
public final class SplashAdListener implements SplashAdCallback {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClose() {
        SplashActivity.callNavigateNext(activity);
    }

    @Override
    public void OnError(boolean isTimeout, String message, int code) {
        SplashActivity.callNavigateNext(activity);
    }
}
