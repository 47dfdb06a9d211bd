/*
 * Supplies the fixed onAdLoaded log text, typed as Any, when invoked.
 */
package com.google.ik_sdk.reward

object OnAdLoadedName : Function0<Any> {
    override fun invoke(): Any = "onAdLoaded"
}
