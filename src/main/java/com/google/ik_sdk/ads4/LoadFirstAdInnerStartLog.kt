/*
 * A private no-argument function that returns one fixed log message on each call.
 */
package com.google.ik_sdk.ads4

private val loadFirstAdInnerStartLog: () -> String = { "loadFirstAdInner start" }
