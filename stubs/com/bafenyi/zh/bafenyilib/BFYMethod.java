// Stand-in for the Bafenyi app SDK (no public artifact), whose server can't be had: the remote
// switches keep their defaults (not in review, ads on, so the app's ad paths run against the ad
// stand-in, which shows none), statistics report nothing, there is no update and no score or
// share window to offer, and the maker's web pages are not opened. Rating and sharing hand on to
// the system's store and share intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.Enum;

import java.util.Locale;

public class BFYMethod {
    public interface CountryCodeResult {
        void onResult(String countryCode);
    }

    public interface StatisticalResult {
        void onResult(boolean interception, boolean adSwitch, String adConfig);
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static void setPhoneState(boolean state) {
    }

    public static void splashReportStatistical(Activity activity, CountryCodeResult countryCode, StatisticalResult result) {
        countryCode.onResult(Locale.getDefault().getCountry());
        result.onResult(false, isShowAdState(), "");
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
    }

    public static void score(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void updateApk(Activity activity) {
    }

    public static void setShowMoreApp(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showScoreOrShare(Activity activity, Object unused, BFYMethodListener.GetActiveWindowResult result) {
    }

    public static boolean isShowNotification(Activity activity) {
        return false;
    }

    public static void getUpdateType(boolean a, boolean b, BFYMethodListener.GetUpdateResult result) {
        result.onResult(Enum.ShowUpdateType.ShowUpdateTypeNone);
    }
}
