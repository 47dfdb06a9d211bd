package com.google.ik_sdk.core

import android.util.Log
import com.google.ik_sdk.ads3.SdkConfigState

/**
 * The SDK's function-trace log (resume ad, Adjust id, FCM feature flag) and the prefix of its FCM
 * topics (the family of the fixed "ikn_sdk_topic_lean" topic).
 */
object FuncHandler {
    fun sendHandleFunc(functionName: String, message: () -> Any?) =
        SdkLogger.log(Log.DEBUG, "_func", functionName, SdkConfigState.isAdLevelEnabled(), message)

    fun sendHandleFuncAsync(functionName: String, message: () -> Any?) = sendHandleFunc(functionName, message)

    fun getTopicTag(): String = "ikn_sdk_topic"
}
