/*
 * Fires the size-based banner setup as a coroutine in the receiver scope and returns its Job.
 */
package com.google.ik_sdk.applovin

import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.initLaunchCoroutine(size: AppLovinSdkUtils.Size) = launch {
    AppLovinHelper.initSizeCoroutine(size)
}
