// Stand-in for the Pangle ads SDK (com.pangle.global:pag-sdk, not served by Maven Central; its ads come from
// ByteDance's servers).
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);

    public final int width;
    public final int height;

    private PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
