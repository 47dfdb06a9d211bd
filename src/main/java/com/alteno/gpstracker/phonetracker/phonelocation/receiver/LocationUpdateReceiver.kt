package com.alteno.gpstracker.phonetracker.phonelocation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Registered by each screen while it is in front; on a location-provider change it runs the
 * screen's callback when location has been turned off.
 */
class LocationUpdateReceiver : BroadcastReceiver() {

    /** What a listener is told about the location switch. */
    interface StateListener {
        fun onEnabled()
        fun onDisabled()
    }

    private var onDisabled: (() -> Unit)? = null

    fun init(onDisabled: () -> Unit) {
        this.onDisabled = onDisabled
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(manager)) onDisabled?.invoke()
    }
}
