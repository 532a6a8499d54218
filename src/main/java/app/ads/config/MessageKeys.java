package app.ads.config;

import android.content.Context;

public class MessageKeys {
    /**
     * The application context, set when the app starts.
     */
    public static Context appContext;
}
