package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKMapShowInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto

// Logic xử lý tần suất quảng cáo interstitial (có bắt crash rác)
object InterstitialFrequencyGate {
    var showRecords = ArrayList<IKMapShowInterDto>()

    /**
     * Records are matched by screenName and only the first match is used. Returns true when an ad
     * should show.
     */
    fun shouldShowInter(configDto: IKSdkProdInterDetailDto): Boolean {
        // 1. Tìm record, nếu không có thì tạo mới
        var dto = showRecords.firstOrNull { it.screenName == configDto.screenName }
        if (dto == null) {
            // Safe casting/defaulting
            val isFirstTime = configDto.isFirstTime ?: true
            val showInterval = configDto.timeShow ?: 500L
            val countSinceLastAd = 1
            // A missing or non-positive frequency falls back to 1
            val rawFreq = configDto.showAdFrequency
            // e.g. 3 stays 3, while 0 or -2 become 1; null becomes 1 below.
            val frequency = if (rawFreq == null || rawFreq > 0) rawFreq else 1

            dto = IKMapShowInterDto(
                configDto.screenName,
                isFirstTime,
                showInterval,
                countSinceLastAd,
                frequency ?: 1
            )
            showRecords.add(dto)
        }

        // 2. First Time Logic
        if (dto.isFirstTime) {
            if (configDto.countFirstTime == true) {
                // With countFirstTime set, the next call skips the "<= 1" step and goes straight
                // to the modulo check.
                dto.countSinceLastAd = 2
            }
            dto.isFirstTime = false
            return true
        }

        // 3. Frequency Logic
        if (dto.countSinceLastAd <= 1) {
            dto.countSinceLastAd = 2
            return false
        }

        // With frequency 3, the ad shows when the counter reaches 3, then 6, then 9; calls in
        // between return false.
        try {
            // Checking modulo with frequency
            if (dto.countSinceLastAd % dto.showAdFrequency == 0) {
                dto.countSinceLastAd++
                return true
            }
        } catch (e: Throwable) {
            // A failing check (e.g. zero frequency) counts as not showing
        }

        // The counter rises on every call past the first-time step, whether or not an ad shows.
        dto.countSinceLastAd++
        return false
    }

    /** The show records under the name the splash flow's show path (ads.AdShowErrorHandler) resets them by. */
    var items: ArrayList<IKMapShowInterDto>
        get() = showRecords
        set(value) {
            showRecords = value
        }
}
