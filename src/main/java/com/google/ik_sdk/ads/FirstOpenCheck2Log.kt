/*
 * Supplies the first-open check2 log text, built only when invoked.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck2Log : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check2"
}
