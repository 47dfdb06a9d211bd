/*
 * Consumes elapsed-time values from the splash countdown. A value under maxDuration calls onTick
 * with that value. A value at or above maxDuration calls onFinish and then sets isShowing to
 * false, which ends a producer that loops on that flag.
 */
package com.google.ik_sdk.core

import com.google.ik_sdk.ads.ShowSplashScreenAdCoroutine
import com.google.ik_sdk.ads.ShowSplashTimeoutCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class TimeoutCollector(
    private val maxDuration: Long,
    private val onTick: ShowSplashScreenAdCoroutine,
    private val onFinish: ShowSplashTimeoutCoroutine,
    private val isShowing: MutableStateFlow<Boolean>,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        checkAndEmit(value)
    }

    suspend fun checkAndEmit(value: Long) {
        if (value < maxDuration) {
            onTick.invoke(value)
        } else {
            onFinish()
            isShowing.value = false
        }
    }
}
