package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdListener6OnAdClick(listener: SdkAdListener) {
    // Runs on the main thread because onAdClick launches it with Dispatchers.Main.
    listener.onAdClick()
}
