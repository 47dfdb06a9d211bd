/*
 * Supplies the first-open log text reporting check2 as true.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck2TrueLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check2 true"
}
