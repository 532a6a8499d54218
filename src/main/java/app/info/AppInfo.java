package app.info;

import app.ads.config.MessageKeys;

import com.melnelin.qcf.mjhz.R;

public class AppInfo {
    public static String getAppName() {
        return MessageKeys.appContext.getString(R.string.app_name);
    }
}
