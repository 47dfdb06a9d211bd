/*
 * Holds a suspend block on a CoroutineScope that waits 1000 ms, one second, then returns.
 */
package com.google.ik_sdk.ads4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private val delayLambda: suspend CoroutineScope.() -> Unit = { delay(1000L) }
