/*
 * Yields "showAds:" joined with the wrapped message, built only when invoked.
 */
package com.google.ik_sdk.reward


internal class ShowAdsLogMessageB(val function: Function0<String>) : Function0<String> {
    override fun invoke(): String {
        return androidx.credentials.playservices.LogMessageConcat.concat("showAds:", function.invoke())
    }
}
