package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Play services' advertising id client (play-services-ads-identifier binds to Play services, which a
 * JVM has not): it answers the device's advertising id a test sets; none set, no id and limited ad tracking.
 */
public class AdvertisingIdClient {
    /** The id Play services would hold for this device; null: none. */
    public static volatile String deviceId;

    public static Info getAdvertisingIdInfo(Context context) {
        String id = deviceId;
        return new Info(id, id == null);
    }

    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
