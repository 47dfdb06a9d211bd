/*
 * Handles ZoneCreationActivity's buttons by the action fixed at construction: 0 turns the map to
 * face north, 1 acts as back, 2 searches the typed place and hides the keyboard, 3 saves the zone,
 * and 4 or any other value dismisses the no-internet dialog. Saving first validates the name and
 * then checks connectivity. It then reads the stored current coordinates and the seek bar radius,
 * and calls createZone or editZone depending on isCreateZone.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.util.NetworkUtils
import app.util.PrefsManager
import com.applovin.impl.mediation.ads.EventLog
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

/**
 * A custom click listener for ZoneCreationActivity.
 * Handles all button click events with action identifiers.
 */
class ZoneCreationClickListener(
    val activity: ZoneCreationActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Reset the map bearing to north
            0 -> with(activity) {
                // Target, zoom and tilt are copied from the current camera so that only the
                // bearing changes, to 0. animateCamera then rotates the map smoothly instead of
                // jumping.
                val cameraPosition = CameraPosition.Builder()
                    .target(myMap.cameraPosition.target)
                    .zoom(myMap.cameraPosition.zoom)
                    .bearing(0f)
                    .tilt(myMap.cameraPosition.tilt)
                    .build()
                myMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
            // Handle Back button
            1 -> with(activity) {
                onBackPressed()
            }
            // Handle Search button
            2 -> with(activity) {
                // The query is trimmed and every run of whitespace collapses to one space, so "
                // New   York " reaches geoLocate as "New York".
                geoLocate(binding.etSearchLocationView.text.trim().replace("""\s+""".toRegex(), " "))
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearchLocationView.windowToken, 0)
            }
            // Handle Add Zone button
            3 -> with(activity) {
                EventLog.logEvent(MyApplication.getInstance(), "button_add_zone_click")
                // The name is normalised the same way. An empty or all-space name shows a toast
                // and skips both the network check and the save.
                if (binding.etZoneNameView.text.trim().replace("""\s+""".toRegex(), " ").isEmpty() || binding.etZoneNameView.text.trim().replace("""\s+""".toRegex(), " ").isBlank()) {
                    Toast.makeText(activity, getString(R.string.please_enter_zone_name), Toast.LENGTH_SHORT).show()
                } else {
                    if (NetworkUtils().isWifiConnected(activity)) {
                        if (NetworkUtils().isNetworkAvailable(activity)) {
                            val zoneRegion = binding.etZoneNameView.text.trim().replace("""\s+""".toRegex(), " ").toString()
                            val lat = PrefsManager.getInstance(activity).getString("CurrentLat", "").toDouble()
                            val long = PrefsManager.getInstance(activity).getString("CurrentLng", "").toDouble()
                            // The radius is the seek bar's raw integer progress, passed on
                            // unscaled.
                            val radious = binding.indicatorSeekBarView.progress
                            // The same four arguments go to createZone for a new zone and to
                            // editZone otherwise.
                            if (isCreateZone) {
                                createZone(zoneRegion, lat, long, radious)
                            } else {
                                editZone(zoneRegion, lat, long, radious)
                            }
                        } else {
                            showNoConnectionDialog()
                        }
                    } else {
                        // Without Wi-Fi, mobile data being enabled is enough; unlike the Wi-Fi
                        // branch, this path does not consult isNetworkAvailable.
                        if (NetworkUtils().isMobileDataEnabled(activity)) {
                            val zoneRegion = binding.etZoneNameView.text.trim().replace("""\s+""".toRegex(), " ").toString()
                            val lat = PrefsManager.getInstance(activity).getString("CurrentLat", "").toDouble()
                            val long = PrefsManager.getInstance(activity).getString("CurrentLng", "").toDouble()
                            val radious = binding.indicatorSeekBarView.progress
                            if (isCreateZone) {
                                createZone(zoneRegion, lat, long, radious)
                            } else {
                                editZone(zoneRegion, lat, long, radious)
                            }
                        } else {
                            showNoConnectionDialog()
                        }
                    }
                }
            }
            // Dismiss the no-internet dialog
            4 -> with(activity) {
                internetDialog.dismiss()
            }
            // Dismiss the no-internet dialog
            else -> with(activity) {
                internetDialog.dismiss()
            }
        }
    }
}
