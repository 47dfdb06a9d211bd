/*
 * Supplies the first-open check4 log text naming DISABLE_SHOW, built when invoked.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck4DisableLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check4 DISABLE_SHOW"
}
