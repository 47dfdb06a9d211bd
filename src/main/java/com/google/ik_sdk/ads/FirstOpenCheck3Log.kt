/*
 * Supplies the first-open check3 log text naming NETWORK_AD_NOT_VALID_TO_LOAD.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck3Log : () -> Any {
    override fun invoke(): Any = "FirstOpenApp run check3 NETWORK_AD_NOT_VALID_TO_LOAD"
}
