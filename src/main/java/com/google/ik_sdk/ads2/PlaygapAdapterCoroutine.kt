/*
 * Copies the inter config into the shared ref when one exists; otherwise the ref keeps its earlier
 * value. It then starts the Playgap SDK with the first enabled Playgap adapter's non-blank app
 * key. If there is no such adapter or key, it cancels the activity's timer and clears the
 * back-block flag.
 */
package com.google.ik_sdk.ads2

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.loader2.PlaygapSdkInitializer
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlin.jvm.internal.Ref

suspend fun loadPlaygapAppKey(
    baseAdsDto: Ref.ObjectRef<IKSdkInterDto?>, it: IkmInterAdActivity
) {
    AdConfigRepository.instance?.getInter()?.let {
        baseAdsDto.element = it
    }

    baseAdsDto.element?.adapters?.find { it.enable && it.adNetwork == AdNetwork.PLAYGAP.value }?.appKey?.takeIf { key -> key.isNotBlank() }?.let { appKey ->
        PlaygapSdkInitializer.initialize(appKey)
    } ?: kotlin.run {
        // Any exception thrown while cancelling the timer is caught here, so the flag below is
        // still cleared.
        runCatching {
            it.timer?.cancel()
        }
        it.isBackBlocked = false
    }
}
