/*
 * Handles the received friend requests screen: action 0 retries loading, action 1 closes the
 * screen, and any other action opens account registration. The retry reloads through the
 * activity's setupViews only when a connection is found. Otherwise it shows the no-internet panel,
 * hides the empty-state panel and the request list, and shows a retry toast.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import app.util.NetworkUtils
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController

class ReceivedRequestsClickListener(
    private val activity: ReceivedFriendRequestsActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Wi-Fi counts only if the network is also reported available; mobile data counts
                // when it is merely enabled, with no availability check.
                if (NetworkUtils().isWifiConnected(activity)) {
                    if (NetworkUtils().isNetworkAvailable(activity)) {
                        activity.setupViews()
                    } else {
                        // These three visibility changes leave only the no-internet panel showing,
                        // whatever the list showed before.
                        activity.binding.llNoInternetDisplayView.visibility =
                            View.VISIBLE
                        activity.binding.llNoFriendRequestViewDisplay.visibility =
                            View.GONE
                        activity.binding.rvFriendRequestViewDisplay.visibility =
                            View.GONE
                        Toast.makeText(
                            activity,
                            R.string.try_again_json, Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (NetworkUtils().isMobileDataEnabled(activity)) {
                    activity.setupViews()
                } else {
                    activity.binding.llNoInternetDisplayView.visibility =
                        View.VISIBLE
                    activity.binding.llNoFriendRequestViewDisplay.visibility =
                        View.GONE
                    activity.binding.rvFriendRequestViewDisplay.visibility =
                        View.GONE
                    Toast.makeText(
                        activity,
                        R.string.try_again_json, Toast.LENGTH_SHORT
                    ).show()
                }

            }
            1 -> {
                activity.finish()
            }
            else -> {
                // Preloads the add-friend native ad, then opens registration with isEdit set to
                // false; this screen stays open beneath it.
                IKSdkController.preloadNativeAd(AdHelper.ADD_FRIEND_NATIVE, null)
                activity.startActivity(
                    Intent(
                        activity,
                        RegisterAccountActivity::class.java
                    ).putExtra("isEdit", false)
                )
            }
        }
    }
}
