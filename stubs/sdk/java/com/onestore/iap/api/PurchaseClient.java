// Stand-in for the ONE store in-app purchase SDK (com.onestorecorp.sdk:sdk-iap, not served by Maven Central). The tree keeps the SDK's shrunk member names: the app's context
// (a), the app's licence key (b), the bound purchase service (c), and the connection listener (a: connected,
// disconnected, update or install needed, error). No ONE store service is installed here, so nothing ever binds and
// no purchase is ever made: the app stays unpaid.
package com.onestore.iap.api;

import android.content.Context;
import unnamed.InAppPurchaseService;

public class PurchaseClient {
    public Context a;
    public String b;
    public InAppPurchaseService c;

    /** Reads the purchase screen's result: no ONE store screen runs here, so there is no purchase in it. */
    public boolean handlePurchaseData(android.content.Intent data) {
        return false;
    }

    public interface a {
        void a();

        void b();

        void c();

        void d(IapResult result);
    }
}
