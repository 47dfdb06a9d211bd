/*
 * Callback object whose behaviour is chosen by the variant passed to its constructor. Its invoke
 * method only logs a message and returns Kotlin's Unit.INSTANCE, so the result carries no data.
 */
package com.alteno.gpstracker.phonetracker.phonelocation;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;

import kotlin.Unit;

import functions.AdPriorityFunction;

public final class DeliveryTrackingTask implements AdPriorityFunction {
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a LocationSettingsResponse and any other variant expects a Void, so an
        // argument of another type fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                LocationSettingsResponse response = (LocationSettingsResponse) obj;
                Log.d("GeoLocation", "enableLocationRequest: LocationService Already Enabled");
                return Unit.INSTANCE;
            default:
                Void result = (Void) obj;
                Log.i("GeofenceBR", "Geofences added successfully");
                return Unit.INSTANCE;
        }
    }

    public DeliveryTrackingTask(int variant) {
        this.variant = variant;
    }
}
