/*
 * Stores the running Application in a static field, hands it to MessageKeys.appContext and
 * initializes LitePal in onCreate. Application.onCreate runs before any activity starts, so
 * screens and database beans can rely on all three being set.
 */
package com.melnelin.qcf.mjhz.application;

import android.app.Application;

import org.litepal.LitePal;

import app.ads.config.MessageKeys;

public class App extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that point.
     */
    private static App instance;
    /**
     * Set when the user closes the native ad on the status screen; it stays closed this session.
     */
    public static boolean adClosed;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Passing the Application context, not an activity, keeps the reference valid for the
        // whole process.
        MessageKeys.appContext = this;
        LitePal.initialize(this);
    }
}
