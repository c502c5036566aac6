// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; its offers come
// from Tapjoy's servers). The listener of a placement, under the SDK's name and callbacks: content ready, request
// failed, content dismissed; onRequested (a placement's request callback) keeps the tree's name, as which of the SDK's
// callbacks it is stays unknown.
package com.tapjoy;

public interface TJPlacementListener {
    default void onContentReady(TJPlacement placement) {
    }

    default void onRequestFailure(TJPlacement placement, TJError error) {
    }

    default void onContentDismiss(TJPlacement placement) {
    }

    default void onRequested(TJPlacement placement) {
    }
}
