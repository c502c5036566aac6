// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; its offers come
// from Tapjoy's servers). The error a failed content request reports, under the SDK's name; only its message is used.
package com.tapjoy;

public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
