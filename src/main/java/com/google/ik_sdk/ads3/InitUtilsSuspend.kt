package com.google.ik_sdk.ads3

import android.content.Context as AppContext
import com.google.ik_sdk.applovin.AppLovinHelper

/**
 * Khởi tạo [AppLovinHelper] với application context (suspend để gọi từ coroutine).
 */
internal class InitUtilsSuspend(private val application: AppContext) {
    suspend fun run() {
        // The helper gets the application context taken from the wrapper.
        val appContext = application.applicationContext
        AppLovinHelper.initializeSdk(appContext)
    }
}
