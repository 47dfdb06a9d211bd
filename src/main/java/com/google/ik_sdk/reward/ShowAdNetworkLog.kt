/*
 * Builds, when invoked, log text naming the ad network being shown.
 */
package com.google.ik_sdk.reward

class ShowAdNetworkLog(val prefix: String, val adNetwork: String) :
    Function0<String> {
    override fun invoke(): String = "$prefix, process show adNetwork=$adNetwork"
}
