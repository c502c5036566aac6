// Stand-in for the TNK offerwall SDK (com.tnkfactory:rwd, not served on Maven Central). Only the members the app calls.
package com.tnkfactory.ad;

public final class TnkAdConfig {
    private static int pointEffectType;

    public static void setPointEffectType(int type) {
        pointEffectType = type;
    }
}
