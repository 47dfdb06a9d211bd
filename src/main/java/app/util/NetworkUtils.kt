/*
 * Answers questions about the currently active network through one shared capabilities lookup.
 * Each check is false when there is no connectivity service, no active network or no capabilities
 * for it.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What the active network is: the screens check Wi-Fi first, then mobile data. */
class NetworkUtils {

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }

    fun isWifiConnected(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /**
     * Checks only the internet capability. It does not check that the network has been validated
     * as actually reaching the internet.
     */
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isMobileDataEnabled(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}
