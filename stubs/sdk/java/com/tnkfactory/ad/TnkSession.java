// Stand-in for the TNK offerwall SDK's session (com.tnkfactory:rwd, not served on Maven Central).
// Only the members the app calls; the stand-in writes no log, so the logging switch has nothing to turn.
package com.tnkfactory.ad;

public final class TnkSession {
    public static void enableLogging(boolean enabled) {
    }
}
