// Stand-in for the Bafenyi pay SDK (no public artifact): its result callback.
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }
}
