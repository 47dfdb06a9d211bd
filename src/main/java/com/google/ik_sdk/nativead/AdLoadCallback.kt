package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The outcome of one adapter's load in the native backup load (loadBackupAds), through [NetworkLoader.loadAd]. */
interface AdLoadCallback {
    fun onAdsLoadSuccess(some: Any?)
    fun onAdsLoadFail(adError: IKAdError?)
}
