package com.alteno.gpstracker.phonetracker.phonelocation.activity

import app.util.PrefsManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A Runnable task that moves the marker to the given position, animates the
 * camera to it, redraws the safe zone circle and stores the coordinates.
 *
 * @param activity The ZoneCreationActivity instance.
 * @param latLng The new geographical coordinates for the marker.
 * @param mode Selects the branch to run; both branches do the same work.
 */
class ZoneMarkerUpdateTask(
    private val activity: ZoneCreationActivity,
    private val latLng: LatLng,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // currentMarker must be set before this task runs; the !! throws a
                // NullPointerException when it is null.
                activity.currentMarker!!.let {
                    it.position = latLng
                    // A bounds built from a single point has that point as its center, so
                    // bounds.center equals latLng.
                    val bounds = LatLngBounds.Builder().include(latLng).build()
                    // Zooms to level 16 over 2000 ms. The null callback means nothing is notified
                    // when the animation ends or is cancelled.
                    activity.myMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center, 16f
                        ), 2000, null
                    )
                    // The radius is read from the seek bar at run time, so the circle follows the
                    // slider's current value.
                    activity.drawSafeZoneCircle(latLng, activity.binding.indicatorSeekBarView.progress)
                    // Coordinates are stored as text, for example 12.5 becomes "12.5", so readers
                    // must parse them back.
                    PrefsManager.getInstance(activity).putString("CurrentLat", latLng.latitude.toString())
                    PrefsManager.getInstance(activity).putString("CurrentLng", latLng.longitude.toString())
                }
            }
            else -> {
                activity.currentMarker!!.let {
                    it.position = latLng
                    val bounds = LatLngBounds.Builder().include(latLng).build()
                    activity.myMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center, 16f
                        ), 2000, null
                    )

                    activity.drawSafeZoneCircle(latLng, activity.binding.indicatorSeekBarView.progress)

                    PrefsManager.getInstance(activity).putString("CurrentLat", latLng.latitude.toString())
                    PrefsManager.getInstance(activity).putString("CurrentLng", latLng.longitude.toString())
                }
            }
        }
    }
}
