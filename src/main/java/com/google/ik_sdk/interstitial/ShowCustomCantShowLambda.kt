/*
 * Function object that always returns the same constant log string.
 */
package com.google.ik_sdk.interstitial

object ShowCustomCantShowLambda: Function0<Any> {
    override fun invoke(): Any {
        return "showCustom cant show"
    }
}
