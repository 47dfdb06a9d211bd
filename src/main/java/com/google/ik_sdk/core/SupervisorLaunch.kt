package com.google.ik_sdk.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's launch helpers: each runs [block] under a fresh SupervisorJob (optionally on a given
 * dispatcher), so a failing block neither cancels the receiver scope nor its other jobs.
 * launchWithSupervisor, launchWithDispatcher, launchSafely and the *On forms are the same helper
 * under the other names its callers use.
 */
fun CoroutineScope.launchWithSupervisorJob(block: suspend CoroutineScope.() -> Unit): Job =
    launch(SupervisorJob(), block = block)

fun CoroutineScope.launchWithSupervisorJob(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(SupervisorJob() + context, block = block)

fun CoroutineScope.launchWithSupervisorJobOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchWithSupervisorJob(context, block)

fun CoroutineScope.launchWithSupervisor(block: suspend CoroutineScope.() -> Unit): Job = launchWithSupervisorJob(block)

fun CoroutineScope.launchWithSupervisor(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchWithSupervisorJob(context, block)

fun CoroutineScope.launchWithSupervisorOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchWithSupervisorJob(context, block)

fun CoroutineScope.launchWithDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchWithSupervisorJob(context, block)

fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launchWithSupervisorJob(block)

/** Null counts as false: "filled" or "empty", as [statusLabel]. */
fun Boolean?.toLogStatus(): String = if (this == true) "filled" else "empty"
