/*
 * Builds, when invoked, the log text saying no valid ad network was found.
 */
package com.google.ik_sdk.reward

class NoAdNetworkLog(val adNetwork: String) : Function0<String> {
    override fun invoke(): String = "$adNetwork, process show no adNetwork valid!"
}
