/*
 * Enabled from construction, this callback takes over back on the splash screen: it sets the flag
 * through setBack(true), then finishes the task's activities.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import androidx.activity.OnBackPressedCallback

class SplashBackPressCallback(
    private val activity: SplashActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.setBack(true)
        activity.finishAffinity()
    }
}
