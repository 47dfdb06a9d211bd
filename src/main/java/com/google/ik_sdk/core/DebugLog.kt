/*
 * Wraps a label and a function's result in a lambda handed to debug or SDK logging under the
 * handleFunc tag, and picks a topic tag from the active-hyper config flag.
 */
package com.google.ik_sdk.core

import app.config.DefaultConfig

object DebugLog {

    fun sendHandleFunc(text: String, function: () -> Any) {
        { "$text:${function()}" }.logDebug("handleFunc")
    }

    fun sendHandleFuncAsync(text: String, function: () -> Any) {
        { "$text:${function()}" }.logSdk("handleFunc")
    }

    val topicTag: String
        get() {
            val value = runCatching {
                DefaultConfig.INSTANCE.getActiveHyper()
            }.getOrNull()
            // A null or false flag, or a failed read, yields ikn_sdk_tp.
            return if (value == true) "ikn_sdk_topic" else "ikn_sdk_tp"
        }
}
