/*
 * Turns a numeric mode into the screen that MainActivity opens from its menu. Each call builds a
 * fresh Intent from the activity and starts it. It may add an "openFragment" extra naming a
 * fragment for LiveLocationTrackingActivity, or an "isEdit" flag for RegisterAccountActivity. The
 * calling activity is not finished.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent

/**
 * As a Function0<Unit>, an instance can be passed wherever a no-argument lambda is expected, and
 * mode is fixed when it is built.
 */
class MenuNavigationAction(
    val activity: MainActivity,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when(mode) {
            // Modes 0, 10 and 14 open LiveLocationTrackingActivity with no extra.
            0 -> {
                val intent = Intent(
                    activity,
                    LiveLocationTrackingActivity::class.java
                )
                activity.startActivity(intent)
            }
            // Modes 1 and 12 ask LiveLocationTrackingActivity for userDirectoryFragment.
            1 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "userDirectoryFragment")
                activity.startActivity(intent)
            }
            // Modes 2 and 15 ask for chatFriendsFragment.
            2 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "chatFriendsFragment")
                activity.startActivity(intent)
            }
            // Modes 3 and 11 open ShareSecurityCodeActivity.
            3 -> {
                val intent = Intent(activity, ShareSecurityCodeActivity::class.java)
                activity.startActivity(intent)
            }
            // Mode 4 asks for savePlaceFragment, as does any value outside 0 to 15.
            4 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "savePlaceFragment")
                activity.startActivity(intent)
            }
            // Modes 5 and 8 open ZoneNotificationActivity.
            5 -> {
                val intent = Intent(activity, ZoneNotificationActivity::class.java)
                activity.startActivity(intent)
            }
            // Modes 6 and 13 open NearbyPlacesActivity.
            6 -> {
                val intent = Intent(activity, NearbyPlacesActivity::class.java)
                activity.startActivity(intent)
            }
            // Modes 7 and 9 open RegisterAccountActivity with isEdit set to false.
            7 -> {
                val intent = Intent(activity, RegisterAccountActivity::class.java)
                intent.putExtra("isEdit", false)
                activity.startActivity(intent)
            }
            8 -> {
                val intent = Intent(activity, ZoneNotificationActivity::class.java)
                activity.startActivity(intent)
            }
            9 -> {
                val intent = Intent(activity, RegisterAccountActivity::class.java)
                intent.putExtra("isEdit", false)
                activity.startActivity(intent)
            }
            10 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                activity.startActivity(intent)
            }
            11 -> {
                val intent = Intent(activity, ShareSecurityCodeActivity::class.java)
                activity.startActivity(intent)
            }
            12 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "userDirectoryFragment")
                activity.startActivity(intent)
            }
            13 -> {
                val intent = Intent(activity, NearbyPlacesActivity::class.java)
                activity.startActivity(intent)
            }
            14 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                activity.startActivity(intent)
            }
            15 -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "chatFriendsFragment")
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, LiveLocationTrackingActivity::class.java)
                intent.putExtra("openFragment", "savePlaceFragment")
                activity.startActivity(intent)
            }
        }
    }

}
