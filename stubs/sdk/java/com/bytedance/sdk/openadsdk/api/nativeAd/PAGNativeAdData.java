// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers). What a loaded native ad shows.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    String getTitle();

    String getDescription();

    PAGImageItem getIcon();

    String getButtonText();

    View getAdLogoView();

    View getMediaView();
}
