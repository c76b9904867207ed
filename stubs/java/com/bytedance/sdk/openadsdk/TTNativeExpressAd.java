// Stand-in for the ad network's interaction express ad (com.bytedance.sdk.openadsdk): shown, it is
// a plain dialog until dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class TTNativeExpressAd {
    private AdInteractionListener listener;

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Rendering here succeeds at once with no view and zero size; the real ad renders a view
        // and may call onRenderFail.
        listener.onRenderSuccess(null, 0, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdDismiss())
                .show();
        listener.onAdShow(null, 1);
    }

    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
