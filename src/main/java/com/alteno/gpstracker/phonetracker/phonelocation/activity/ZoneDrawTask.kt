/*
 * Draws a single zone on the map of ZoneLocationActivity. It titles the toolbar, drops a marker,
 * moves the camera to the point and replaces any earlier zone circle with one of radius
 * safeRadius.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.graphics.Color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.gps.locationtracker.phonetracker.phonefinder.location.R

class ZoneDrawTask(
    private val zoneActivity: ZoneLocationActivity, private val zoneName: String,
    private val lng: LatLng, private val locName: String?,
    private val safeRadius: Double
) :
    Runnable {
    override fun run() {
        zoneActivity.apply {
            binding.tvToolbarTitleViewDisplay.setText(zoneName + " " + resources.getString(R.string.zone))
            // Adding Marker on the Google Map
            myMap.addMarker(MarkerOptions().position(lng).title(locName))
            // Bounds built from one point have that point as their centre, so the camera goes to
            // lng at zoom 16 over 1000 ms.
            val builder = LatLngBounds.Builder()
            builder.include(lng)
            val bounds = builder.build()
            myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 16f), 1000, null)
            // Removing the stored circle before adding the new one keeps at most one zone circle
            // on the map.
            if (zoneCircle != null) {
                zoneCircle!!.remove()
            }
            // Instantiating CircleOptions to draw a circle around the marker
            val circleOptions =
                CircleOptions().center(lng).radius(safeRadius).strokeWidth(2f).strokeColor(
                    Color.GREEN
                ).fillColor(getColor(R.color.safe_zone_color))
            // The radius is in metres, so 200.0 draws a 200 m ring.
            zoneCircle = myMap.addCircle(circleOptions)
        }
    }
}
