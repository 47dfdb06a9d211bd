/*
 * Handles taps on the chat screen by option index. Index 0 checks connectivity, reads and trims
 * the message box and either sends it or prompts the user. Index 1 leaves the screen. Every other
 * index dismisses the internet dialog that index 0 shows when there is no connection.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.view.View
import android.widget.Toast
import app.util.NetworkUtils
import com.gps.locationtracker.phonetracker.phonefinder.location.R

class MessagingClickListener (
    private val activity: MessagingActivity,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.apply {
            // For index 0 the connectivity check depends on the link type. With Wi-Fi connected it
            // also requires isNetworkAvailable. Without Wi-Fi it requires only that mobile data is
            // enabled. If the check fails, the internet dialog appears instead of sending.
            when (option) {
                0 -> {
                    if (NetworkUtils().isWifiConnected(activity)) {
                        if (NetworkUtils().isNetworkAvailable(activity)) {
                            val code = acChatMessageBinding.messageBoxViewDisplay
                                .getText()
                                .toString().trim()
                            // The text is already trimmed, so input of only spaces becomes empty
                            // here. That gives the "please enter text" toast rather than a send.
                            if (code.isEmpty() || code.isBlank()) {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.please_enter_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                sendMessage(code)
                            }
                        }else {
                            showInternetDialog()
                        }
                    } else {
                        if (NetworkUtils().isMobileDataEnabled(activity)) {
                            val code = acChatMessageBinding.messageBoxViewDisplay
                                .getText()
                                .toString().trim()
                            if (code.isEmpty() || code.isBlank()) {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.please_enter_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                sendMessage(code)
                            }
                        } else {
                            showInternetDialog()
                        }
                    }
                }
                1 -> {
                    onBackPressed()
                }
                // Index 2 and the else branch do the same thing: dismiss the dialog from
                // showInternetDialog, for example from that dialog's own buttons.
                2 -> {
                    getInternetDialog().dismiss()
                }
                else -> {
                    getInternetDialog().dismiss()
                }
            }
        }

    }
}
