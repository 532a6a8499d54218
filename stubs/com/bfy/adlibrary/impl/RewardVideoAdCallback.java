// Stand-in for the BFY ad SDK (no public artifact): the reward-video callback, told when the
// reward is earned or when there is no video.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallback {
    void onRewardSuccessShow();

    void OnError(boolean isTimeout, String message, int code);
}
