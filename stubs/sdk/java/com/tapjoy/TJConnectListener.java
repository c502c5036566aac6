// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central). What a connect
// reports, under the SDK's name and callbacks.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure(int code, String message);
}
