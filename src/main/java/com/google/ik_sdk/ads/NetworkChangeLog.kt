/*
 * Log message supplier for a connectivity change, e.g. "onNetworkChange:true".
 */
package com.google.ik_sdk.ads

class NetworkChangeLog(private val isConnected: Boolean) : Function0<String> {
    override fun invoke(): String = "onNetworkChange:$isConnected"
}
