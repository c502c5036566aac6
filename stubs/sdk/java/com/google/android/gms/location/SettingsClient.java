package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' settings client: the settings are met when Android's LocationManager has location on;
 * otherwise it fails as Play services does when it cannot offer a fix (SETTINGS_CHANGE_UNAVAILABLE, 8502).
 */
public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ApiException(new Status(8502)));
    }
}
