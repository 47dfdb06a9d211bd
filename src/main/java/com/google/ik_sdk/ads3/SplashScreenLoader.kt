/*
 * Makes sure the first-ad config is in the shared ref, waiting one second and reading it from the
 * repository when the ref is empty, then starts the splash ad load.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class SplashScreenLoader(
    private val loadedRef: Ref.ObjectRef<IKSdkFirstAdDto?>,
    private val owner: AdLoadOwner,
) {

    suspend fun load() {
        if (loadedRef.element == null) {
            delay(1000L)
            loadedRef.element = owner.getRepository()?.getFirstAd()
            // A null config or a null flag leaves disableDataLocal false.
            owner.disableDataLocal = loadedRef.element?.disableDataLocal == true
            owner.showLogD("loadSplashScreenAdCore", StartWithDelayLog.instance)
        }
        owner.loadSplashScreenAd()
    }
}
