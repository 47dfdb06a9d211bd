package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener for a geofence-adding task that logs a fixed message and drops the exception
 * details.
 */
internal class GeofenceFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("GeofenceBR", "Failed to add geofences")
    }
}
