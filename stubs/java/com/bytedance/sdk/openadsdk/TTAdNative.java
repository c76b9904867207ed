// Stand-in for the ad network's loader (com.bytedance.sdk.openadsdk): a load answers on the main
// thread after LOAD_MILLIS, as a network load would, with an ad for the slot.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {
    public static final long LOAD_MILLIS = 1000;

    private void answer(final AdSlot slot, Runnable load) {
        Log.d("TTAdSdk", "loading " + slot.codeId);
        new Handler(Looper.getMainLooper()).postDelayed(load, LOAD_MILLIS);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot)));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }
}
