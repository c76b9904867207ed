// Stand-in for the ad network's loader (com.bytedance.sdk.openadsdk): a load answers on the main
// thread after LOAD_MILLIS, as a network load would, with an ad for the slot.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final long LOAD_MILLIS = 1000;

    private void answer(final AdSlot slot, Runnable load) {
        Log.d("TTAdSdk", "loading " + slot.codeId);
        // Every load here succeeds after a fixed delay, and onError and onRewardVideoCached are
        // never called; the real loader can fail and reports caching.
        new Handler(Looper.getMainLooper()).postDelayed(load, LOAD_MILLIS);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot)));
    }

    public void loadInteractionExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            while (ads.size() < slot.adCount) {
                ads.add(new TTNativeExpressAd());
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }
}
