package com.google.ik_sdk.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.ik_sdk.ads3.IKSdkApplication

/** The device's current connection, named as the app-start events report it. */
object SdkNetworkState {

    /** One kind of connection: [networkType] is the name sent with the events. */
    enum class NetworkType(val networkType: String) {
        WIFI("wifi"),
        CELLULAR("cellular"),
        ETHERNET("ethernet"),
        OTHER("other"),
        NONE("none"),
    }

    /** The active connection's kind, or null without an application context. */
    val currentNetworkType: NetworkType?
        get() {
            val context = IKSdkApplication.context() ?: return null
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkType.NONE
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        }
}
