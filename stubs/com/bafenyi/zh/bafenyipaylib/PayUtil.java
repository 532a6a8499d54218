// Stand-in for the Bafenyi pay SDK (billing; no public artifact): every purchase, restore and
// order check answers unpaid and calls no success. Only a test's own call to setPaidForTest
// makes it answer paid, and only in that test's application.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class PayUtil {
    private static Application paidIn;

    public static void setPaidForTest(boolean isPaid) {
        paidIn = isPaid ? ActivityThread.currentApplication() : null;
    }

    private static boolean paid() {
        return paidIn != null && paidIn == ActivityThread.currentApplication();
    }

    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        if (paid()) result.onSuccess();
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        if (paid()) result.onSuccess();
    }

    public static void checkOrderForHome(Context app, Activity activity, String appId, String appSecret, String productId,
                                         String productName, String price, boolean b, PayListener.GetPayResult result) {
        if (paid()) result.onSuccess();
    }
}
