/*
 * Handles view clicks with an integer kind fixed at construction. Some kinds move the camera of
 * maps held in static fields of PlacesStorageActivity and LiveLocationFragment. Two kinds log an
 * onboarding event and move the static onboarding pager to its second page. Several kinds only
 * consume the click. Any kind outside 0 to 13 passes the clicked view to ProgressView.a. The map
 * kinds have no effect while their static map is null.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import app.friends.LiveLocationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import com.smaato.sdk.core.ui.ProgressView
import analytics.AnalyticsTracker

class IntroClickListener : View.OnClickListener {

    /**
     * Set once by the constructor and read on every click, so a listener instance always takes the
     * same branch.
     */
    val kind: Int

    constructor(action: Int) {
        kind = action
    }

    override fun onClick(v: View) {

        when (kind) {

            // these kinds only consume the click
            0 -> {}
            1 -> {}
            // Because of the safe call, zoom clicks do nothing until the places map has been
            // assigned.
            2 -> PlacesStorageActivity.mMap?.animateCamera(CameraUpdateFactory.zoomIn())
            3 -> PlacesStorageActivity.mMap?.animateCamera(CameraUpdateFactory.zoomOut())
            4 -> {}
            5 -> {}

            6 -> {}
            7 -> {}
            8 -> {}

            9 -> {}

            10 -> {
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    "action_type" to "action",
                    "action_name" to "onboarding1_next",
                    "feature_target" to "no"
                )
                try {
                    // Page index 1 is the second page. The adapter check stops the page from being
                    // set before the pager has content. Any exception from reaching the static
                    // pager is only logged, so the click never crashes.
                    val pager = OnBordingActivity.viewPager
                    if (pager.adapter != null) {
                        pager.currentItem = 1
                    } else {
                        Log.e(
                            "IntroOneFragment",
                            "ViewPager adapter is not initialized or does not have enough items."
                        )
                    }
                } catch (e: Exception) {
                    Log.e("IntroOneFragment", "Error navigating to page 1: ${e.message}")
                }
            }

            // The click is ignored while the map is null, as with the safe call on the final
            // line.
            11 -> {
                // reset the bearing, keeping target, zoom and tilt
                val map = LiveLocationFragment.mMap ?: return
                val newPos = CameraPosition.Builder()
                    .target(map.cameraPosition.target)
                    .zoom(map.cameraPosition.zoom)
                    .bearing(0f)
                    .tilt(map.cameraPosition.tilt)
                    .build()

                LiveLocationFragment.mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(newPos))
            }

            12 -> {}

            // Sends the same event and goes to the same page as kind 10, but nothing is logged
            // when the adapter is null.
            13 -> {
                AnalyticsTracker.sendTracking(
                    "ft_onboarding",
                    "action_type" to "action",
                    "action_name" to "onboarding1_next",
                    "feature_target" to "no"
                )

                try {
                    if (OnBordingActivity.viewPager.adapter != null) {
                        OnBordingActivity.viewPager.currentItem = 1
                    }
                } catch (e: Exception) {
                    Log.e("IntroOneFragment", "Error navigating to page 1: ${e.message}")
                }
            }

            else -> ProgressView.a(v)
        }
    }
}
