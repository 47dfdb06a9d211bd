package com.google.ik_sdk.ads3

import android.content.Context

/** The SDK init's read of the stored remote-config values (SdkInitTask), as AdsManager.initAdsConfig does. */
internal class RemoteDataWithContextTask(private val context: Context) {
    fun run() = RemoteConfigHolder.loadStoredValues(context)
}
