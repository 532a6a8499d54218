// Stand-in for the BFY ad SDK (no public artifact; ad services are not rebuilt): no ad is ever
// shown. Each call that takes a callback reports "no ad" through its error or completion path, so
// the app's flow goes on, and no reward is ever granted.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallback;

public class BFYAdMethod {
    private static final String NO_AD = "no ad";

    public static void initAd(Activity activity, String appName, boolean debug, String countryCode, boolean b) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean isPro,
                                    String splashAd, SplashAdCallback callback) {
        callback.OnError(false, NO_AD, -1);
    }

    public static void showRewardVideoAd(Activity activity, boolean b, String adServer, String adJson, RewardVideoAdCallback callback) {
        callback.OnError(false, NO_AD, -1);
    }

    public static void showNativeAd(Activity activity, String adServer, String adJson, FrameLayout container, int type,
                                    NativeAdCallback callback) {
        callback.OnError(false, NO_AD, -1);
    }

    public static void showBannerAd(Activity activity, boolean b, String adServer, String adJson, FrameLayout container) {
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isPro, String popAd,
                                     HomePopAdCallback callback) {
        callback.onCompleteHomePopAd();
    }

    public static void onDestroy() {
    }
}
