/*
 * Mirrors network availability into AdState.isOnline, then forwards each onAvailable or onLost
 * event to every callback in AdState.networkCallbacks, so those callbacks already see the new
 * flag.
 */
package com.google.ik_sdk.core

import android.net.ConnectivityManager
import android.net.Network

internal class AdCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        AdState.isOnline = true
        for (callback in AdState.networkCallbacks) {
            callback.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        AdState.isOnline = false
        for (callback in AdState.networkCallbacks) {
            callback.onLost(network)
        }
    }
}
