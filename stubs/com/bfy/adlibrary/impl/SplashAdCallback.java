// Stand-in for the BFY ad SDK (no public artifact): the splash-ad callback, told when the ad
// closes or when there is none.
package com.bfy.adlibrary.impl;

public interface SplashAdCallback {
    void OnClose();

    void OnError(boolean isTimeout, String message, int code);
}
