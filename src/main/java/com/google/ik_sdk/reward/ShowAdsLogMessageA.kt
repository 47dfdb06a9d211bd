/*
 * Prefixes the wrapped message with "showAds:" through LogMessageConcat.concat, calling the
 * wrapped function only on invoke.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

internal class ShowAdsLogMessageA(val function: Function0<String>) : Function0<String> {
    override fun invoke(): String {
        return androidx.credentials.playservices.LogMessageConcat.concat("showAds:", function.invoke())
    }
}
