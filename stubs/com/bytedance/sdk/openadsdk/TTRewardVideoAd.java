// Stand-in for the Pangle ad SDK, which no reachable registry serves: a reward video.
// Shown, it plays through later on the main thread and earns its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    /**
     * The listener is dropped here, while the real SDK reports an ad's app download progress
     * through it.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onAdClose();
            }
        });
    }
}
