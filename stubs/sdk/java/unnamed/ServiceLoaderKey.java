// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; its offers come
// from Tapjoy's servers). The listener of a placement (Tapjoy's TJPlacementListener), under the
// name and callbacks the tree gives it: content ready, request failed, content dismissed, request sent.
package unnamed;

import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;

public abstract class ServiceLoaderKey {
    public void onReady(TJPlacement placement) {
    }

    public void onFailure(TJError error) {
    }

    public void onDismissed() {
    }

    public void onRequested(TJPlacement placement) {
    }
}
