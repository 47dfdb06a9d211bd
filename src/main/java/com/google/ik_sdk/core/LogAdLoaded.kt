/*
 * Drives the splash countdown: a flow emits elapsed time in steps of interval, and
 * TimeoutCollector turns values below limit into ticks and the value reaching limit into the
 * finish call; TimerFlowRunner builds the same runner under other parameter names.
 */
package com.google.ik_sdk.core

import com.google.ik_sdk.ads.ShowSplashScreenAdCoroutine
import com.google.ik_sdk.ads.ShowSplashTimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

internal class LogAdLoaded(
    private val limit: Long,
    private val interval: Long,
    private val isActive: MutableStateFlow<Boolean>,
    private val onTick: ShowSplashScreenAdCoroutine,
    private val onFinish: ShowSplashTimeoutCoroutine,
) {
    suspend fun run() {
        flow {
            var time = 0L
            // With limit 3000 and interval 1000 the loop emits 0, 1000, 2000 and 3000, and the
            // last one triggers finish and clears isActive. Finish runs only when limit is a
            // multiple of interval: with limit 2500 it emits 0, 1000 and 2000, then stops.
            while (isActive.value && time <= limit) {
                emit(time)
                delay(interval)
                time += interval
            }
        }.collect(
            TimeoutCollector(limit, onTick, onFinish, isActive)
        )
    }
}

/** The splash countdown under the older splash flow's name and parameter names (ads.SplashAdFlow). */
internal fun TimerFlowRunner(
    setMillisInFuture: Long,
    countDownInterval: Long,
    alwaysRunFlow: MutableStateFlow<Boolean>,
    tickCoroutine: ShowSplashScreenAdCoroutine,
    finishCoroutine: ShowSplashTimeoutCoroutine,
) = LogAdLoaded(setMillisInFuture, countDownInterval, alwaysRunFlow, tickCoroutine, finishCoroutine)
