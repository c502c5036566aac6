// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers). There is no ad server to fill a request, so every load reports
// no fill (Pangle's code 20001) on the main thread, as the SDK reports an empty slot.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class PAGInterstitialAd {
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad fill for slot " + slotId));
    }

    public void show(Activity activity) {
    }
}
