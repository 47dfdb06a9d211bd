/*
 * Lazy log message supplier returning a fixed first-ads start-time text.
 */
package com.google.ik_sdk.ads

internal object FirstAdsStartTimeLog : () -> String {
    override fun invoke(): String = "FirstOpenApp time First Ads startTime"
}
