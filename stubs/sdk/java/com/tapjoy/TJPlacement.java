// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; its offers come
// from Tapjoy's servers). A named placement, with the SDK's requestContent() and
// showContent(). There is no offer server, so a request reports that no content is available and
// nothing is ever ready to show. Results come on the main thread, as in the SDK.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFailure(this, new TJError("No content available for placement " + name)));
    }

    public void showContent() {
    }

    /** Whether requested content is ready to show; no content ever arrives here. */
    public boolean isContentReady() {
        return false;
    }
}
