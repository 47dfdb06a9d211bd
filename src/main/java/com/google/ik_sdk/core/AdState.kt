package com.google.ik_sdk.core

import android.app.Activity
import android.net.ConnectivityManager
import lifecycle.SdkLifecycleManager

/**
 * The SDK's view of the running app: its open activities (kept by ActivityTracker, keyed by class
 * name) and whether the device is online (kept by SdkLifecycleManager, with the app's network
 * callbacks).
 */
object AdState {
    val activities: MutableMap<String, Activity> get() = ActivityTracker.activities

    fun getActivities(filter: (MutableMap.MutableEntry<*, *>) -> Boolean): Map<String, Activity> =
        ActivityTracker.activities.entries.filter { filter(it) }.associate { it.key to it.value }

    var isOnline: Boolean
        get() = SdkLifecycleManager.isNetworkAvailable
        set(value) {
            SdkLifecycleManager.isNetworkAvailable = value
        }

    val isConnected: Boolean get() = isOnline

    val networkCallbacks: List<ConnectivityManager.NetworkCallback> get() = SdkLifecycleManager.networkCallbacks
}
