package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * Reports the app's events (ids such as "013_.2.0.0_paid1") to the log.
 */
public class ScreenAdManager {
    private static final ScreenAdManager INSTANCE = new ScreenAdManager();

    public static ScreenAdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Context context, String eventId, String label, long value, int count) {
        Log.d("event", eventId + " " + label + " " + value + " " + count);
    }
}
