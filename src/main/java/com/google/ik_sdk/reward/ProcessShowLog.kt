/*
 * Builds log text naming the ad network to show. A null adNetwork prints as "null".
 */
package com.google.ik_sdk.reward

class ProcessShowLog(val prefix: String, val adNetwork: String?) :
    Function0<String> {
    override fun invoke(): String = "$prefix, process show adNetwork=$adNetwork"
}
