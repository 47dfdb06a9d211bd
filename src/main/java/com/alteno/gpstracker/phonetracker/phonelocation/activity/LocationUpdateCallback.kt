/*
 * For each location passed in, it puts a "my location" marker on the map and moves the camera
 * there, replacing the marker stored on MainActivity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import functions.AdPriorityFunction

class LocationUpdateCallback(
    val activity: MainActivity,
    val googleMap: GoogleMap
) : AdPriorityFunction {

    override fun invoke(p1: Any?): Any {
        // A null location leaves the map and the marker unchanged.
        val location = p1 as Location?
        location?.let { loc ->
            val currentLatLng = LatLng(loc.latitude, loc.longitude)

            // Removing the old marker first keeps a single one on the map, and the new marker is
            // stored back on the activity for the next update.
            activity.myLocationMarker?.remove()
            activity.myLocationMarker = googleMap.addMarker(
                MarkerOptions()
                    .position(currentLatLng)
                    .title(activity.resources.getString(R.string.my_location))
            )

            // moveCamera jumps to zoom level 15 with no animation.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f)
            )
        }
        return Unit
    }

}
