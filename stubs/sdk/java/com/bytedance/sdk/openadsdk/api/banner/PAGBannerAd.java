// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers). There is no ad server to fill a request, so every load reports
// no fill (Pangle's code 20001) on the main thread, as the SDK reports an empty slot.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class PAGBannerAd {
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad fill for slot " + slotId));
    }

    /** The loaded banner's view. */
    public abstract View getBannerView();
}
