package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.loader2.PlaygapSdkInitializer
import kotlinx.coroutines.delay

/**
 * Tìm adapter PlayGap trong cấu hình Inter → init SDK; có delay chờ cache Inter.
 *
 * **type:** `suspend fun load()`.
 *
 * Thử đọc Inter tối đa 3 lần, mỗi lần cách nhau `delay(1000L)`.
 */
class PlayGapInterLoader {
    /**
     * Reads Inter up to three times, waiting 1000 ms between tries, so about 2 s can pass before
     * it gives up.
     */
    suspend fun load() {
        var inter: IKSdkInterDto? = null
        AdConfigRepository.getInstance()?.getInter()?.let { inter = it }
        if (inter == null) {
            delay(1000L)
            AdConfigRepository.getInstance()?.getInter()?.let { inter = it }
            if (inter == null) {
                delay(1000L)
                AdConfigRepository.getInstance()?.getInter()?.let { inter = it }
            }
        }
        // The first enabled PLAYGAP adapter wins; a blank or missing appKey skips initialization.
        val ikAdapter = inter?.adapters?.find {
            it.enable == true && it.adNetwork == AdNetwork.PLAYGAP.value
        }
        if (ikAdapter != null && !ikAdapter.appKey.isNullOrBlank()) {
            PlaygapSdkInitializer.initializeSdk(ikAdapter.appKey.orEmpty())
        }
    }
}
