// Stand-in for the Bafenyi pay SDK (billing; no public artifact): every purchase, restore and
// order check answers unpaid and calls no success. Only a test's own call to setPaidForTest
// makes it answer paid.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;

public class PayUtil {
    private static boolean paid;

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }

    public static void checkOrderForHome(Context app, Activity activity, String appId, String appSecret, String productId,
                                         String productName, String price, boolean b, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }
}
