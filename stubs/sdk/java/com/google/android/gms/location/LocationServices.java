package com.google.android.gms.location;

import android.content.Context;

/** Stand-in for Play services' LocationServices: its clients answer from Android's LocationManager. */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
