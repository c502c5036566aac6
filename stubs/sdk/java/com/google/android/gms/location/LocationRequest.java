package com.google.android.gms.location;

/** Stand-in for Play services' LocationRequest: the update interval (the priority is not used). */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    final long intervalMillis;

    LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis);
        }
    }
}
