// Stand-in for the BFY ad SDK (no public artifact): the home pop-ad callback.
package com.bfy.adlibrary.impl;

public interface HomePopAdCallback {
    void onRequestAd();

    void onShowHomePopAd();

    void onClickClose();

    void onCompleteHomePopAd();

    void getPopAdSuccess(boolean isClick);
}
