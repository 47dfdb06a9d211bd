/*
 * Returns the fixed log tag for the per-network load-and-show path.
 */
package com.google.ik_sdk.banner

internal object LoadAndShowForNetworkTag : () -> String {

    override operator fun invoke(): String {
        return "loadAndShowForNetwork"
    }
}
