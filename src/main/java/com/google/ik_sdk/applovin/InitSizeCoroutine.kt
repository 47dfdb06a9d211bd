/*
 * Constructs an ApsBannerLoader for the given size on the IO dispatcher and keeps no reference to
 * it.
 */
package com.google.ik_sdk.applovin

import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppLovinHelper.initSizeCoroutine(size: AppLovinSdkUtils.Size) {
    withContext(Dispatchers.IO) {
        ApsBannerLoader(size)
    }
}
