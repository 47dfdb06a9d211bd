package com.google.ik_sdk.core

/**
 * [DebugLog] under the name and call forms that the resume-ad, Adjust-id and FCM-topic code use: the SDK's
 * function-trace log and the prefix of its FCM topics.
 */
object FuncHandler {
    fun sendHandleFunc(functionName: String, message: () -> Any?) =
        DebugLog.sendHandleFunc(functionName) { "${message()}" }

    fun sendHandleFuncAsync(functionName: String, message: () -> Any?) =
        DebugLog.sendHandleFuncAsync(functionName) { "${message()}" }

    fun getTopicTag(): String = DebugLog.topicTag
}
