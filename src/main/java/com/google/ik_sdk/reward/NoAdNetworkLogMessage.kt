/*
 * Lazily builds the log line saying no valid ad network was found.
 */
package com.google.ik_sdk.reward

class NoAdNetworkLogMessage(private val adKey: String) : () -> String {
    override fun invoke(): String = "${adKey}, process show no adNetwork valid!"
}
