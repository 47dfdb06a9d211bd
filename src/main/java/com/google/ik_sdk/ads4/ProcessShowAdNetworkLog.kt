/*
 * Builds a log line of the tag and adNetwork, where a null adNetwork prints as null.
 */
package com.google.ik_sdk.ads4

internal class ProcessShowAdNetworkLog(val tag: String, val adNetwork: String?) : Function0<String> {
    override fun invoke(): String = this.tag + ", process show adNetwork=" + this.adNetwork
}
