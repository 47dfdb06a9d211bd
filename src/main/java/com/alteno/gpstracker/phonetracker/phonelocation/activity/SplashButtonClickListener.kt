/*
 * Click handler whose action picks the effect: 0 moves the splash forward then dismisses its
 * dialog, 1 opens Wi-Fi settings, and any other value opens network operator settings.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.provider.Settings
import android.view.View

class SplashButtonClickListener(
    private val activity: SplashActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.navigateForward()
                activity.dialog.dismiss()
            }

            1 -> activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            else -> activity.startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        }
    }
}
