// Stand-in for the ad network's SDK entry (com.bytedance.sdk.openadsdk): gives the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
