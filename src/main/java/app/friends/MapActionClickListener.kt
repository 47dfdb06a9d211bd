/*
 * Dispatches the buttons of the live location map screen by an integer action code. Code 0
 * re-centres on the user, 1 opens registration, 2 opens the map type dialog, 3 opens zone
 * notifications, and any other code starts directions to the selected friend. The selected user
 * code in the application singleton links these actions, since code 0 writes it and the directions
 * branch reads it.
 */
package app.friends

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity
import app.util.MapSettingsDialog
import app.util.PrefsManager

class MapActionClickListener(
    private val fragment: LiveLocationFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // selectMyLocation
                MyApplication.instance!!.selectedUserCode = fragment.myCode

                // The socket connection is closed whenever the user selects themself, even when no
                // location is known yet.
                MyApplication.instance!!.socketRepository!!.terminateSocketConnection(
                    fragment.requireContext()
                )
                // The distance label is cleared and the map re-centred only when a current
                // location exists, because displayCurrentLocation is given that location with !!.
                if (fragment.currentLocation != null) {
                    MyApplication.instance!!.selectedUserCode = fragment.myCode
                    fragment.binding!!.tvKiloMeterViewDisplay.text = ""
                    fragment.displayCurrentLocation(fragment.currentLocation!!)
                }
            }

            1 -> {
                // registerAccount
                if (SystemClock.elapsedRealtime() - fragment.mLastClickTime >= 1000) {
                    fragment.mLastClickTime = SystemClock.elapsedRealtime()
                    val intent = Intent(fragment.context, RegisterAccountActivity::class.java)
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                // typeMap
                val bundle = Bundle()
                MyApplication.instance!!.EventRegister("icon_map_type_click", bundle)
                // Writes IS_HOME_MAP_FRAGMENT under MEP_TYPE_CONTEXT before the dialog is built,
                // so the value is already stored when the dialog is shown.
                PrefsManager.getInstance(fragment.context).setString(
                    "MEP_TYPE_CONTEXT",
                    "IS_HOME_MAP_FRAGMENT"
                )
                val mapSettingsDialog = MapSettingsDialog(fragment.context)
                mapSettingsDialog.displayPopup()
            }

            3 -> {
                // zoneNotification
                val intent = Intent(fragment.context, ZoneNotificationActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }

            else -> {
                // findDirection
                val bundle = Bundle()
                MyApplication.instance!!.EventRegister("button_direct_click", bundle)
                // If the selected code equals the user's own, no friend is picked. The toast then
                // asks the user to select a friend if any buddies exist, or to add one if the list
                // is empty.
                if (
                    MyApplication.instance!!.selectedUserCode == fragment.myCode
                ) {
                    if (fragment.buddies.isNotEmpty()) {
                        Toast.makeText(
                            fragment.mContext,
                            fragment.resources.getString(R.string.please_select_friend),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.mContext,
                            fragment.resources.getString(R.string.please_add_friend),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // adapter.selectedPos indexes buddies. Any exception here, including an
                    // out-of-range index, is printed, and the tap then does nothing.
                    try {
                        if (fragment.buddies[fragment.adapter.selectedPos].isTracking) {
                            // Directions open only once the friend's location is known; a null
                            // friendLocation leaves the tap with no visible response.
                            if (fragment.friendLocation != null) fragment.openDirections()
                        } else {
                            Toast.makeText(
                                fragment.context,
                                fragment.resources.getString(R.string.you_can_not_see_location_because_location_share_is_off),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
