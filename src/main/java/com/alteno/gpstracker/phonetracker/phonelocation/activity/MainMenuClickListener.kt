/*
 * Turns taps on the main screen into actions chosen only by the integer actionId fixed at
 * construction, so each view gets its own listener instance. Most feature branches run the same
 * chain: a 1000 ms debounce on activity.lastClickTime, an analytics event, then checks for
 * location permission, network and enabled location, each failure ending the tap with a single
 * prompt or toast. When every check passes, the branch may start the location service and write
 * selectedUserCode and fromNavigation into the MyApplication singleton. It then hands off to
 * activity.showInterAds with a MenuNavigationAction that carries its own navigation number. State
 * is shared through public fields of MainActivity (binding, exitDialog, click flags) and through
 * the non-null-asserted MyApplication.instance.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import app.util.DeviceUtils
import app.util.LocationHelper
import app.util.NetworkUtils
import app.util.PermissionHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import analytics.AnalyticsTracker

// Dispatches the clicks of the main screen's views by their action id
class MainMenuClickListener(
    val activity: MainActivity,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; only actionId picks the branch. Any id outside 0 to 19,
     * negatives included, falls into the final else and runs the nearby-places flow. Action ids
     * map to MenuNavigationAction numbers as follows: 11 to 9, 13 to 10, 14 to 14, 15 to 12, 16 to
     * 15, 17 to 11, 18 to 8, 19 to 16, else to 13.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Settings
            0 -> {
                // The preload sits outside the debounce, so every tap requests the settings native
                // ad, even a tap that the time check below then ignores.
                IKSdkController.preloadNativeAd(
                    AdHelper.NATIVE_SETTING_SCREEN,
                    null
                )
                // Debounce using time since boot, which wall-clock changes cannot move. With
                // lastClickTime at 5000 a tap at 5600 gives 600 and is dropped, while a tap at
                // 6000 gives 1000 and passes. The field belongs to the activity, so this one
                // window covers every debounced button on the screen.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    // The stamp is refreshed only when a tap passes, so a burst of rapid taps
                    // cannot keep pushing the window forward.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    activity.startActivity(Intent(activity, ConfigurationSettingsActivity::class.java))
                }
            }

            // Exit dialog: exit
            1 -> {
                // The dialog is dismissed before finishAffinity so that it does not outlive the
                // finishing activity's window.
                activity.exitDialog.dismiss()
                // finishAffinity finishes this activity together with the activities below it in
                // the task that share its affinity.
                activity.finishAffinity()
            }

            // Exit dialog: cancel
            2 -> {
                activity.exitDialog.dismiss()
            }

            // Exit dialog: rate
            3 -> {
                activity.exitDialog.dismiss()
            }
            // Rating stars
            4 -> {
                // Star buttons 4 to 8 pass actionId minus 4 as a zero-based star index; for
                // example, action 6 selects index 2, the third star.
                activity.customRatingBar.startSelect(0)
            }
            5 -> {
                activity.customRatingBar.startSelect(1)
            }
            6 -> {
                activity.customRatingBar.startSelect(2)
            }
            7 -> {
                activity.customRatingBar.startSelect(3)
            }
            8 -> {
                activity.customRatingBar.startSelect(4)
            }
            // Rate on Google Play
            9 -> {
                // The store link is built from this app's own package name, so it stays correct
                // for any build variant's applicationId.
                val appPackageName = activity.packageName
                // ACTION_VIEW on an https link can be handled by the store app or by a browser,
                // whichever the system resolves.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
                // Assigning flags replaces any earlier flags on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // When no installed app can handle the link, startActivity throws
                // ActivityNotFoundException, and the user gets a toast instead of a crash.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(R.string.google_play_msg), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // No internet: try again
            10 -> {
                // Over Wi-Fi, the connection must also report the network as available. A
                // mobile-data setting that is merely enabled is enough to show the home options,
                // with no availability check. Each outcome toggles the no-internet panel and the
                // home options into opposite visibility.
                if (NetworkUtils().isWifiConnected(activity)) {
                    if (NetworkUtils().isNetworkAvailable(activity)) {
                        activity.binding.llNoInternetDisplayView.visibility = View.GONE
                        activity.binding.homeOptionsView.visibility = View.VISIBLE
                    } else {
                        activity.binding.llNoInternetDisplayView.visibility = View.VISIBLE
                        activity.binding.homeOptionsView.visibility = View.GONE
                        Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                    }
                } else if (NetworkUtils().isMobileDataEnabled(activity)) {
                    activity.binding.llNoInternetDisplayView.visibility = View.GONE
                    activity.binding.homeOptionsView.visibility = View.VISIBLE
                } else {
                    activity.binding.llNoInternetDisplayView.visibility = View.VISIBLE
                    activity.binding.homeOptionsView.visibility = View.GONE
                    Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                }
            }
            // Add friend
            11 -> {
                // Action 11 has no debounce, so every tap sends this event and runs the checks
                // below.
                AnalyticsTracker.sendTracking(
                    "ft_mainscr",
                    "action_type" to "action",
                    "action_name" to "add_friend_mainscr",
                    "feature_target" to "no"
                )
                // The flag is set on every tap, before any check, so it is already true when the
                // permission request or a failed check ends the tap early.
                activity.addFriendClicked = true
                // The checks run in a fixed order (location permission, network, then device
                // location), and the ad and navigation are reached only when all three pass.
                if (!PermissionHelper.checkPermissions(
                        activity.locationPermissions,
                        activity
                    )
                ) {
                    activity.askPermissions()
                } else {
                    if (!DeviceUtils.isNetworkConnected(activity)) {
                        Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                    } else {
                        if (!LocationHelper.isLocationEnabled(activity)) {
                            LocationHelper.createNoGpsAlertMessage(activity)
                        } else {
                            // The application-wide isServiceStat flag guards against a second
                            // service start. It is set before the start call, and once true this
                            // branch never starts the service again, whether or not the service is
                            // still running.
                            if (!MyApplication.instance!!.isServiceStat) {
                                MyApplication.instance!!.isServiceStat = true
                                LocationHelper.startLocationService(activity)
                            }
                            // The add-friend native ad is preloaded only after every check passes,
                            // just before the interstitial that leads to that screen.
                            IKSdkController.preloadNativeAd(
                                AdHelper.ADD_FRIEND_NATIVE,
                                null
                            )
                            // The MenuNavigationAction number is not this action's id. Here action 11 passes
                            // 9, so keep each number paired with its own branch when editing.
                            activity.showInterAds(
                                activity.interAd,
                                AdHelper.HOME_TO_ADD_FRIENDS,
                                MenuNavigationAction(activity, 9)
                            )
                        }
                    }
                }
            }
            // Friend requests
            12 -> {
                // Action 12 runs no debounce and no permission, network or location checks, so
                // each tap preloads, logs and opens the friend-request screen directly.
                IKSdkController.preloadNativeAd(
                    AdHelper.FRIEND_REQUEST_NATIVE,
                    null
                )
                // The event is sent with an empty Bundle, so only its name is recorded.
                MyApplication.instance!!.EventRegister("icon_friend_request_click", Bundle())
                val intent = Intent(activity, ReceivedFriendRequestsActivity::class.java)
                activity.startActivity(intent)
            }
            // Real-time location (navigation)
            13 -> {
                // Actions 13 and 14 run the same chain and use the same ad placement. They differ
                // only in that 14 sets realTimeLocationClicked and passes navigation number 14
                // rather than 10.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "locate_now_mainscr",
                        "feature_target" to "no"
                    )
                    // If location permission is missing, the tap ends with the request, and the
                    // user has to tap again after granting it.
                    if (!PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        activity.askPermissions() // Asking permission
                    } else {
                        Log.d("TAG", "addListner: call allow permission")
                        // The two log lines mark the permission-granted path and the offline path
                        // through this branch.
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Log.e("TAG", "addListner: cvRealTimeLocation")
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // The service start shares the isServiceStat guard with actions
                                // 11, 14 and 15.
                                if (!MyApplication.instance!!.isServiceStat) {
                                    MyApplication.instance!!.isServiceStat = true
                                    LocationHelper.startLocationService(activity)
                                }
                                // Both singleton fields are written before showInterAds, so they
                                // already hold the user's own code and false when the
                                // MenuNavigationAction runs.
                                MyApplication.instance!!.selectedUserCode = activity.myCode
                                MyApplication.instance!!.fromNavigation = false
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_REALTIME_LOCATION,
                                    MenuNavigationAction(activity, 10)
                                )
                            }
                        }
                    }
                }
            }
            // Real-time location
            14 -> {
                // The flag is set before the debounce, so it is true even for a tap that the time
                // check drops.
                activity.realTimeLocationClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "locate_now_mainscr",
                        "feature_target" to "no"
                    )
                    // Apart from the flag and the navigation number, this is the same chain as
                    // action 13.
                    if (!PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        activity.askPermissions() // Asking permission
                    } else {
                        Log.d("TAG", "addListner: call allow permission")
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Log.e("TAG", "addListner: cvRealTimeLocation")
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // The service is started here under the same isServiceStat guard
                                // used by actions 11, 13 and 15.
                                if (!MyApplication.instance!!.isServiceStat) {
                                    MyApplication.instance!!.isServiceStat = true
                                    LocationHelper.startLocationService(activity)
                                }
                                MyApplication.instance!!.selectedUserCode = activity.myCode
                                MyApplication.instance!!.fromNavigation = false
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_REALTIME_LOCATION,
                                    MenuNavigationAction(activity, 14)
                                )
                            }
                        }
                    }
                }
            }
            // Friends list
            15 -> {
                // The friends list runs the full chain: flag, debounce, event, permission,
                // network, location, guarded service start, singleton writes, then the
                // interstitial with navigation number 12.
                activity.friendsListClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "friends_list_mainscr",
                        "feature_target" to "no"
                    )
                    if (!PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        activity.askPermissions() // Asking permission
                    } else {
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // The isServiceStat guard here works the same way as in actions
                                // 11, 13 and 14.
                                if (!MyApplication.instance!!.isServiceStat) {
                                    MyApplication.instance!!.isServiceStat = true
                                    LocationHelper.startLocationService(activity)
                                }
                                MyApplication.instance!!.selectedUserCode = activity.myCode
                                MyApplication.instance!!.fromNavigation = false
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_FRIENDS_LIST,
                                    MenuNavigationAction(activity, 12)
                                )
                            }
                        }
                    }
                }
            }
            // Chat with friends
            16 -> {
                // Chat is the only debounced feature branch that skips the permission and
                // device-location checks. It needs only a network connection before the singleton
                // writes and the ad.
                activity.chatClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "chat_with_friend_mainscr",
                        "feature_target" to "no"
                    )
                    // An offline tap still counts toward the debounce window, because
                    // lastClickTime was already updated above.
                    if (!DeviceUtils.isNetworkConnected(activity)) {
                        Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT).show()
                    } else {
                        MyApplication.instance!!.selectedUserCode = activity.myCode
                        MyApplication.instance!!.fromNavigation = false
                        activity.showInterAds(
                            activity.interAd,
                            AdHelper.HOME_TO_CHAT_FRIENDS,
                            MenuNavigationAction(activity, 15)
                        )
                    }
                }
            }
            // Share invite code
            17 -> {
                // This branch tests for permission with a positive condition and puts the request
                // in the else, the opposite layout to actions 11 and 13 to 15, with the same
                // outcome.
                activity.shareCodeClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "invite_code_mainscr",
                        "feature_target" to "no"
                    )
                    if (PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // The share-code native ad is preloaded just before the
                                // interstitial, and this branch writes nothing to the singleton
                                // and starts no service.
                                IKSdkController.preloadNativeAd(
                                    AdHelper.SHARE_CODE_NATIVE,
                                    null
                                )
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_SHARE_SECURITY,
                                    MenuNavigationAction(activity, 11)
                                )
                            }
                        }
                    } else {
                        activity.askPermissions()
                    }
                }
            }
            // Zone alert
            18 -> {
                // The zone-alert flag is set before the debounce, in the same way as the other
                // feature flags.
                activity.zoneAlertClicked = true
                // Open Zone Alert Screen
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "zone_alert_mainscr",
                        "feature_target" to "no"
                    )
                    if (PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // Unlike the other branches, this one asks whether
                                // LocationSharingService is actually running instead of reading
                                // isServiceStat, and it does not set that flag when it starts the
                                // service.
                                if (!LocationHelper.isServiceRunning(
                                        activity,
                                        LocationSharingService::class.java
                                    )
                                ) {
                                    LocationHelper.startLocationService(activity)
                                }
                                // The singleton writes match actions 13 to 15 and come before the
                                // ad call.
                                MyApplication.instance!!.selectedUserCode = activity.myCode
                                MyApplication.instance!!.fromNavigation = false
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_ZONE_ALERT,
                                    MenuNavigationAction(activity, 8)
                                )
                            }
                        }
                    } else {
                        activity.askPermissions()
                    }
                }
            }
            // Saved places
            19 -> {
                // Saved places runs the permission, network and location checks but starts no
                // location service before the handoff.
                activity.savedPlacesClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "saved_places_mainscr",
                        "feature_target" to "no"
                    )
                    if (PermissionHelper.checkPermissions(activity.locationPermissions,activity)
                    ) {
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!LocationHelper.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // The same singleton writes as the other location branches are
                                // made ahead of showInterAds.
                                MyApplication.instance!!.selectedUserCode = activity.myCode
                                MyApplication.instance!!.fromNavigation = false
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_SAVED_PLACES,
                                    MenuNavigationAction(activity, 16)
                                )

                            }
                        }
                    } else {
                        activity.askPermissions()
                    }
                }
            }
            // Nearby places
            else -> {
                // This final branch also catches every unmatched actionId, so an unexpected id
                // opens the nearby-places flow.
                activity.nearbyClicked = true
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    AnalyticsTracker.sendTracking(
                        "ft_mainscr",
                        "action_type" to "action",
                        "action_name" to "nearby_location_mainscr",
                        "feature_target" to "no"
                    )
                    // Nearby places checks nearbyPermissions, not locationPermissions, and denial
                    // triggers the same askPermissions call used by the other branches.
                    if (PermissionHelper.checkPermissions(activity.nearbyPermissions,activity)
                    ) {
                        if (!DeviceUtils.isNetworkConnected(activity)) {
                            Toast.makeText(activity, R.string.try_again_json, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            // This branch checks location through DeviceUtils rather than
                            // LocationHelper, yet still shows LocationHelper's no-GPS alert when
                            // location is off.
                            if (!DeviceUtils.isLocationEnabled(activity)) {
                                LocationHelper.createNoGpsAlertMessage(activity)
                            } else {
                                // Nearby places writes nothing to the singleton and starts no
                                // service before handing off with navigation number 13.
                                activity.showInterAds(
                                    activity.interAd,
                                    AdHelper.HOME_TO_NEARBY,
                                    MenuNavigationAction(activity, 13)
                                )
                            }
                        }
                    } else {
                        activity.askPermissions()
                    }
                }
            }
        }
    }
}
