/*
 * Builds a log message, only when invoked, giving how many ads the adapter's list holds.
 */
package com.google.ik_sdk.ads5

import textutil.StringFormat

internal class CacheSizeMessage (private val cache: AdMobNativeAdapter) : () -> String {
    override fun invoke() = StringFormat.format("size=", AdMobNativeAdapter.getAdList(cache).size)
}
