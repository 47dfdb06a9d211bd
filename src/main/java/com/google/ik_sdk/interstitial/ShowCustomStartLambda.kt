/*
 * Function object that returns one fixed log string on every call.
 */
package com.google.ik_sdk.interstitial

object ShowCustomStartLambda: Function0<Any> {
    override fun invoke(): Any {
        return "showCustom start"
    }
}
