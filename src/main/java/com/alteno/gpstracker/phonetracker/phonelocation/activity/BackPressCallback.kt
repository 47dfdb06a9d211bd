/*
 * Routes every system back press to the main activity's exit dialog instead of the default back
 * navigation.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.launchExitDialog()
    }
}
