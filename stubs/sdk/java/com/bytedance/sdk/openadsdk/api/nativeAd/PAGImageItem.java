// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers). An image of a native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGImageItem {
    private final String imageUrl;

    public PAGImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
