// Stand-in for AdMob's banner view (com.google.android.gms:play-services-ads, left out of the build; its ads come from Google's ad servers
// through Play services, which a JVM does not have: the served library's loadAd throws there). Every load reports
// no fill to the listener, as AdMob does when it has no ad for the unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String unitId) { adUnitId = unitId; }

    public void setAdSize(AdSize size) {}

    public void loadAd(AdRequest request) {
        post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public void destroy() {
        adListener = null;
    }
}
