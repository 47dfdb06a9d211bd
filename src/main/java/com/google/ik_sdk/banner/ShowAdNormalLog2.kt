/*
 * Supplies the fixed log text for the normal load-and-show path.
 */
package com.google.ik_sdk.banner

import kotlin.jvm.functions.Function0

internal object ShowAdNormalLog2 : Function0<Any> {
    override fun invoke(): Any = "showAdNormal_ loadAndShow"
}
