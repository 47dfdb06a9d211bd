/*
 * Success callback for a geofence removal: it logs an info line naming geofenceId under the tag
 * GeofenceBR and returns Unit.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import functions.AdPriorityFunction

class GeofenceRemoveCallback(
    val geofenceId: String,
    val mode: Int
) : AdPriorityFunction {

    override fun invoke(p1: Any?): Any {
        // The cast passes only for null or a Void, and any other argument type throws
        // ClassCastException.
        p1 as Void?

        when(mode) {
            0 -> {
                Log.i("GeofenceBR",
                    "Geofence $geofenceId removed successfully")
            }
            1 -> {
                Log.i("GeofenceBR",
                    "Geofence $geofenceId removed successfully")
            }
            else -> {
                Log.i("GeofenceBR",
                    "Geofence $geofenceId removed successfully")
            }
        }
        return Unit
    }

}
