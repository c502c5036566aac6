package com.google.android.gms.location;

/** Stand-in for Play services' LocationSettingsResponse: the settings were met. */
public class LocationSettingsResponse {
}
