// Stand-in for AdMob's mediation adapter class (see com.google.android.gms.ads.AdView): only its class names a
// request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
