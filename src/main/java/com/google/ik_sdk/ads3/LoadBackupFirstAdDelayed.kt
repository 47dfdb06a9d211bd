/*
 * Waits 2000 ms, then has the manager load the backup first ad, reading the shared reference only
 * after the wait.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Chờ 2000ms rồi load backup FirstAd.
 */
internal class LoadBackupFirstAdDelayed(
    private val manager: AdsManager,
    private val firstAdRef: Ref.ObjectRef<IKSdkFirstAdDto?>,
) {
    suspend fun run() {
        delay(2000)
        manager.loadBackupFirstAd(firstAdRef.element, EmptyAdLoadListener(manager))
    }
}
