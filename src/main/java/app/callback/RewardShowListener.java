/*
 * Listener notified once a reward has been successfully shown.
 */
package app.callback;

public interface RewardShowListener {
    void onRewardSuccessShow();
}
