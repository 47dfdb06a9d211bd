/*
 * Runs a splash step picked by action: 0 dismisses the activity's dialog, and every other value
 * calls manageApiCall.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

class SplashActionRunnable(private val activity: SplashActivity, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> activity.dialog.dismiss()
            1 -> activity.manageApiCall()
            else -> activity.manageApiCall()
        }
    }
}
