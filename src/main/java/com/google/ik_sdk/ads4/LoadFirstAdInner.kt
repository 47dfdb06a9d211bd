/*
 * Picks one list of ad adapters for the first ad load and passes it, with the listener, to
 * ChineseDeviceHandler.loadAds. The sources are tried in a fixed order: enabled feature_fcm_start
 * adapters when FcmState.featureFcmStart is set, then enabled adapters whose label
 * AppUtils.isTodayDayTag accepts, then the local open entry dated today, then enabled start
 * adapters. The first non-empty source wins, and ChineseDeviceHandler.handleFx runs before each
 * read of instance.config.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.core.AppUtils
import com.google.ik_sdk.core.FcmState
import com.google.ik_sdk.core.PremiumChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import java.text.SimpleDateFormat
import java.util.Locale

// Đây là chương trình chạy load ads đầu tiên
internal class LoadFirstAdInner(
    private val listener: LoadFirstAdsListener,
    private val dataList: List<IKSdkDataOpLocalDto>?
) {
    /**
     * Reports USER_PREMIUM and stops before reading any config when ads may not be shown; only
     * here and on the final no-data case is the listener failed directly.
     */
    suspend operator fun invoke() {
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(
                IKAdError(IKSdkErrorCode.USER_PREMIUM)
            )
            return
        }
        // kiểm tra tag 'open' có cấu hình theo ngày không
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis()) ?: ""
        // The date must match exactly as zero-padded day, month and four-digit year joined by
        // slashes; the first entry that also has label open and non-empty adapters wins, and a
        // null dataList gives null adapters.
        val listByDate = dataList?.find { it.validDate == date && !it.adapters.isNullOrEmpty() && it.label == "open" }
        val adapters = listByDate?.adapters

        // handle feature fcm start
        if (FcmState.featureFcmStart) {
            ChineseDeviceHandler.logStep("loadFirstAds") { "xiaomi handler" }
            ChineseDeviceHandler.handleFx()
            // An adapter whose enable is null counts as disabled; an empty filtered list falls
            // through to the day-tag step instead of returning.
            ChineseDeviceHandler.instance.config?.adapters?.filter { (it.enable ?: false) && it.label == "feature_fcm_start" }?.sortedWith(ShowPriorityComparator())?.let { listBy ->
                if (listBy.isNotEmpty()) {
                    ChineseDeviceHandler.logStep("loadFirstAds") {
                        "loadAd xiaomi special"
                    }
                    ChineseDeviceHandler.loadAds(
                        list = listBy, listener = listener
                    )
                    return
                }
            }
        }

        // handle remote config by day
        ChineseDeviceHandler.logStep("loadFirstAds") { "remote config by day" }
        ChineseDeviceHandler.handleFx()
        val listByDay = ChineseDeviceHandler.instance.config?.adapters?.filter { (it.enable ?: false) && AppUtils.isTodayDayTag(it.label) }?.sortedWith(
            ShowPriorityComparator3()
        )
        if (!listByDay.isNullOrEmpty()) {
            ChineseDeviceHandler.logStep("loadFirstAds") { "day tag running by xiaomi, use that data day tag" }
            ChineseDeviceHandler.loadAds(
                list = listByDay,
                listener = listener
            )
            return
        }  else {
            // The local dated list is used only when no remote day-tag adapter is enabled, so the
            // remote config takes precedence.
            if (!adapters.isNullOrEmpty()) {
                ChineseDeviceHandler.logStep("loadFirstAds") { "loadAd" }
                ChineseDeviceHandler.loadAds(
                    list = adapters,
                    listener = listener
                )
                return
            }
        }

        // load ads hệ start
        ChineseDeviceHandler.logStep("loadFirstAds") { "no data remote config today, use that data xiaomi start" }
        ChineseDeviceHandler.handleFx()
        val listBy2 = ChineseDeviceHandler.instance.config?.adapters?.filter { (it.enable ?: false) && it.label == "start" }?.sortedWith(
            ShowPriorityComparator4()
        )
        // A null config or no enabled start adapter ends with NO_DATA_TO_LOAD_AD, and the listener
        // is told before the line is logged.
        if(listBy2.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            ChineseDeviceHandler.logStep("loadFirstAds") { "no data ads open to start" }
            return
        } else {
            ChineseDeviceHandler.logStep("loadFirstAds") { "running start" }
            ChineseDeviceHandler.loadAds(listBy2, listener)
            return
        }
    }
}
