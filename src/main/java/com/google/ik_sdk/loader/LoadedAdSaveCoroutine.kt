/*
 * Wraps the loader's saveLoadedAd for one ad as a suspend call that can be launched.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class LoadedAdSaveCoroutine(private val loader: AdLoader2, private val loadedAd: IKSdkBaseLoadedAd) {

    suspend operator fun invoke() {
        loader.saveLoadedAd(loadedAd)
    }
}
