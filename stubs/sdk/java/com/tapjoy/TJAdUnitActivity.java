// Stand-in for the Tapjoy offerwall SDK (com.tapjoy:tapjoy-android-sdk, not served by Maven Central; its offers come
// from Tapjoy's servers). The full-screen activity that shows an ad unit.
package com.tapjoy;

import android.app.Activity;

public class TJAdUnitActivity extends Activity {
}
