/*
 * Builds a log line of the tag followed by a no-valid-ad-network notice.
 */
package com.google.ik_sdk.ads4

internal class NoAdNetworkLog(val tag: String) : Function0<String> {
    override fun invoke(): String = this.tag + ", process show no adNetwork valid!"
}
