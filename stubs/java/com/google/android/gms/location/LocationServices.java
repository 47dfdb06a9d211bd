// Stand-in for Google Play services' fused location, settings and geofencing APIs (play-services-location,
// which needs the Play services app at run time; this folder takes the whole package's place). Fixes come
// from Android's LocationManager, so a test sets them through Robolectric's ShadowLocationManager
// (setLastKnownLocation, simulateLocation, setLocationEnabled / setProviderEnabled).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
