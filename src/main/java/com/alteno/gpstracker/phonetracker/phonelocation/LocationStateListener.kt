package com.alteno.gpstracker.phonetracker.phonelocation

import android.util.Log
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.LocationUpdateReceiver

/** Reacts to location state changes reported by [LocationUpdateReceiver];
 *  asks for location again when it gets disabled. */
class LocationStateListener(val activity: BaseActivity) : LocationUpdateReceiver.StateListener {
    override fun onEnabled() {
        Log.e("Base", "location enabled")
    }

    /**
     * mLastClickTime is set to now before the prompt, so checks against it see the time of this
     * request.
     */
    override fun onDisabled() {
        activity.mLastClickTime = System.currentTimeMillis()
        activity.askForLocation()
    }
}
