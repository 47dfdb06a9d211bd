/*
 * Failure counterpart of GeofenceRemoveCallback: it logs an error naming geofenceId under the tag
 * GeofenceBR.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class GeofenceRemoveFailureListener(
    val geofenceId: String,
    val mode: Int
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Only the geofence id is written, and the exception e is not included. Every mode gives
        // the same line.
        when(mode) {
            0 -> {
                Log.e("GeofenceBR",
                    "Failed to remove geofence $geofenceId")
            }
            1 -> {
                Log.e("GeofenceBR",
                    "Failed to remove geofence $geofenceId")
            }
            else -> {
                Log.e("GeofenceBR",
                    "Failed to remove geofence $geofenceId")
            }
        }
    }
}
