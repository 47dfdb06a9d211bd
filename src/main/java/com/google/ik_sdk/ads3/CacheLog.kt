/*
 * Builds the getCache log text, with a status label set by whether the cache key is non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils

internal class CacheLog(private val cacheKey: String) : () -> String {

    override fun invoke(): String = "getCache=${AppUtils.statusLabel(cacheKey.isNotEmpty())}"
}
