// Stand-in for the ad network's rewarded video (com.bytedance.sdk.openadsdk): shown, it is a plain
// dialog where the viewer watches it to its end or skips it; it cannot play on a finishing activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Video")
                .setPositiveButton("Watch", (dialog, which) -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                })
                .setNegativeButton("Skip", (dialog, which) -> listener.onSkippedVideo())
                .setOnDismissListener(dialog -> listener.onAdClose())
                .show();
        listener.onAdShow();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name);
        void onSkippedVideo();
    }
}
