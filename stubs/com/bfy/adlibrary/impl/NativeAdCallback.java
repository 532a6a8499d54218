// Stand-in for the BFY ad SDK (no public artifact): the native-ad callback.
package com.bfy.adlibrary.impl;

public interface NativeAdCallback {
    void OnShow();

    void OnClick();

    void OnClickDislike();

    void OnError(boolean isTimeout, String message, int code);
}
