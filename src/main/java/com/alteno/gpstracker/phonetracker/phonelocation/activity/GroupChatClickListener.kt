/*
 * Routes clicks in the group chat room by the integer action fixed at construction: 1 closes the
 * activity, 0 sends the typed message, and 2 or any other value dismisses the activity's
 * internetDialog. Before sending, it checks connectivity. With Wi-Fi connected it also requires
 * isNetworkAvailable; without Wi-Fi it requires mobile data to be enabled. If either check fails,
 * it shows the no-internet dialog. After a send, the message box is cleared.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import android.widget.Toast
import app.util.NetworkUtils
import com.gps.locationtracker.phonetracker.phonefinder.location.R

/**
 * Click listener for GroupChatRoomActivity to handle user interactions
 */
class GroupChatClickListener(
    val activity: GroupChatRoomActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                activity.finish()
            }
            0 -> {
                if (NetworkUtils().isWifiConnected(activity)) {
                    if (NetworkUtils().isNetworkAvailable(activity)) {
                        // Text that is empty or only whitespace after trimming is refused with a
                        // toast. The untrimmed text is what gets sent, so " hi " goes out with its
                        // spaces.
                        if (activity.binding.etMessageBoxViewDisplay.text.trim().isNotEmpty() && !activity.binding.etMessageBoxViewDisplay.text.trim().isBlank()) {
                            activity.sendChatMessage(activity.binding.etMessageBoxViewDisplay.text.toString())
                            activity.binding.etMessageBoxViewDisplay.setText("")
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.showNoInternetDialog()
                    }
                } else {
                    if (NetworkUtils().isMobileDataEnabled(activity)) {
                        if (activity.binding.etMessageBoxViewDisplay.text.trim().isNotEmpty() && !activity.binding.etMessageBoxViewDisplay.text.trim().isBlank()) {
                            activity.sendChatMessage(activity.binding.etMessageBoxViewDisplay.text.toString())
                            activity.binding.etMessageBoxViewDisplay.setText("")
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.showNoInternetDialog()
                    }
                }
            }
            2 -> {
                activity.internetDialog.dismiss()
            }
            else -> {
                activity.internetDialog.dismiss()
            }
        }
    }
}
