/*
 * Routes clicks on the zone location screen by action number. 1 resets the map bearing, 0 opens
 * zone creation, and anything else leaves the screen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

class ZoneLocationActionListener(private val zoneActivity: ZoneLocationActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        zoneActivity.apply {
            when (action) {
                1 -> {
                    // Keeps target, zoom and tilt but sets bearing to 0, so a map rotated to 45
                    // degrees turns back to north. myMap must be non-null, or !! throws.
                    var position =
                        CameraPosition.Builder().target(myMap!!.cameraPosition.target).zoom(
                            myMap!!.cameraPosition.zoom
                        ).bearing(0f).tilt(myMap!!.cameraPosition.tilt).build()

                    myMap!!.animateCamera(
                        CameraUpdateFactory.newCameraPosition(position)
                    )
                }
                0 -> {
                    val intent = Intent(zoneActivity, ZoneCreationActivity::class.java)
                    intent.putExtra("isCreateZone", true)
                    startActivity(intent)
                    finish()
                }
                else -> {
                    onBackPressed()
                    // Screens opened from a notification start MainActivity before finishing.
                    if (fromNotification) {
                        startActivity(Intent(zoneActivity, MainActivity::class.java))
                    }
                    finish()
                }
            }
        }
    }
}
