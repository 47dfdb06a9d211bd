/*
 * Builds ad analytics events and hands them to AnalyticsSender. Show and load events go out as
 * ad_track, with ad_action set to show or load. A paid impression is sent as two events and then
 * reported as revenue. AdFormatMapper turns the detailed format into ad_format, while the raw
 * format goes into sub_ad_format. Caller-supplied pairs are added after the fixed keys. The
 * trailing overloads only forward to these methods, passing an AdNetwork as its value.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.google.ik_sdk.core.AdFormatMapper
import com.google.ik_sdk.core.AdState
import com.google.ik_sdk.core.NotificationIconResolver

internal object AdEvents {

    /**
     * Событие ad_track с ad_action=show: status_internet=yes/no, sub_ad_format, ad_format, placement, ad_status и доп. параметры.
     */
    @JvmStatic
    fun trackAdShow(
        adFormat: String,
        adStatus: String,
        screen: String,
        vararg multiValue: Pair<String, String>
    ) {
        // Any Exception raised while building or sending the bundle is printed instead of reaching
        // the caller.
        try {
            val adTrackBundle = Bundle().apply {
                // Connectivity is read from AdState when this method runs.
                putString("status_internet", if (AdState.isConnected) "yes" else "no")
                putString("sub_ad_format", adFormat)
                putString("ad_format", AdFormatMapper.toAdFormatType(adFormat))
                putString("placement", screen)
                putString("ad_status", adStatus)
                putString("ad_action", "show")
                // Extra pairs are written last, and putString replaces existing keys, so a
                // ("placement", x) pair overrides screen.
                multiValue.forEach { (key, value) ->
                    putString(key, value)
                }
            }
            AnalyticsSender.sendBundle("ad_track", adTrackBundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Отправляет paid_ad_impression (или paid_ad_impression_custom) и paid_ad_impression_all, затем доход с параметром ad_type.
     */
    @JvmStatic
    fun trackPaidImpression(
        adNetwork: String, // название сети для рекламы
        revenue: Double, // доход
        currency: String?, // валюта, по умолчанию "USD"
        adUnit: String?, // название рекламного блока
        placement: String?,
        adFormat: String, // формат рекламы: inter/reward/open/banner/native и т.д.
        screen: String
    ) {
        // The name is paid_ad_impression_custom when NotificationIconResolver.isEnabled() is true,
        // otherwise paid_ad_impression. paid_ad_impression_all then follows with the same
        // arguments.
        val eventName = if (NotificationIconResolver.isEnabled()) "paid_ad_impression_custom" else "paid_ad_impression"
        val eventNameAll = "paid_ad_impression_all"
        // These two sends are outside the try, so an exception here propagates and skips the
        // revenue report.
        AnalyticsSender.sendPaidImpression(
            eventName = eventName,
            revenue = revenue,
            currency = currency,
            adUnit = adUnit,
            placement = placement,
            adNetwork = adNetwork,
            adFormat = adFormat,
            screen = screen,
        )
        AnalyticsSender.sendPaidImpression(
            eventName = eventNameAll,
            revenue = revenue,
            currency = currency,
            adUnit = adUnit,
            placement = placement,
            adNetwork = adNetwork,
            adFormat = adFormat,
            screen = screen
        )
        // Only the revenue step is guarded, and anything it throws is swallowed.
        try {
            val revenuePaidAdValue = revenue

            // A null currency defaults to USD for revenue only. The impression events above
            // received the original value.
            val revenueCurrencyValue = currency ?: "USD"

            val revenueIkTypeKey = "ad_type"
            // Maps the detailed format to a coarse ad_type. For example, banner_collapse gives
            // banner, open gives interstitial, and rewarded_inter gives rewarded_video. Any other
            // string gives unknown.
            val revenueIkTypeValue =
                when (adFormat) {
                    "native", "native_banner" -> "native"
                    "banner", "banner_inline", "banner_collapse" -> "banner"
                    "inter", "open" -> "interstitial"
                    "reward", "rewarded_inter" -> "rewarded_video"
                    else -> "unknown"
                }

            // ad_type is the only extra parameter, and revenue is passed unchanged.
            AnalyticsSender.sendRevenue(
                value = revenuePaidAdValue,
                currency = revenueCurrencyValue,
                params = hashMapOf(
                    revenueIkTypeKey to revenueIkTypeValue,
                )
            )
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun trackEvent(
        eventName: String,
        vararg param: Pair<String, String>
    ) {
        // Forwards the pairs unchanged, with false as the second argument.
        AnalyticsSender.sendEvent(eventName, false, *param)
    }

    @JvmStatic
    fun trackAdLoad(
        startTime: Long,
        priority: Int,
        adFormat: String,
        adUnit: String,
        adNetwork: String,
        adStatus: String,
        adUUID: String,
        vararg multiValue: Pair<String, String>
    ) {
        // A capacity of 10 holds the nine fixed pairs plus one extra without growing.
        val parameters =
            ArrayList<Pair<String, String>>(
                10
            )
        // Elapsed milliseconds as text. For example, a startTime of 1000 and a current time of
        // 1450 give "450".
        parameters += "time" to (runCatching { System.currentTimeMillis() - startTime }.getOrNull() ?: 0L).toString()
        parameters += "priority" to "$priority"
        parameters += "ad_network" to adNetwork
        parameters += "ad_unit_name" to adUnit
        parameters += "sub_ad_format" to adFormat
        parameters += "ad_format" to AdFormatMapper.toAdFormatType(adFormat)
        parameters += "ad_status" to adStatus
        parameters += "ad_action" to "load"
        parameters += "ad_custom_id" to adUUID
        // Extra pairs follow the fixed ones, and duplicate keys stay as separate entries in the
        // list.
        parameters += multiValue
        // Sent as ad_track with false as the second argument, the same as trackEvent.
        AnalyticsSender.sendEvent(
            "ad_track",
            false,
            *parameters.toTypedArray()
        )
    }

    /** The show event under the gated interstitial show's name (ads3.InterstitialShowCoroutine). */
    fun logEvent(adFormat: String, adStatus: String, screen: String) = trackAdShow(adFormat, adStatus, screen)

    /** The paid impression under the name the AdMob rewarded loader (ads5.AdMobLoader) calls. */
    fun trackPaidAdImpression(adNetwork: String, revenue: Double, currency: String?, adUnit: String?, placement: String?, adFormat: String, screen: String) =
        trackPaidImpression(adNetwork, revenue, currency, adUnit, placement, adFormat, screen)

    /** The paid impression of a loader that names its network by [AdNetwork] (applovin.MaxAppOpenAdapter). */
    fun trackPaidImpression(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, revenue: Double, currency: String?, adUnit: String?, placement: String?, adFormat: String, screen: String) =
        trackPaidImpression(adNetwork.value, revenue, currency, adUnit, placement, adFormat, screen)

    /** [trackAdLoad] of a loader that names its network by [AdNetwork] (ads6.BannerLoadCallback, ads5.CollapsibleBannerCallback). */
    fun trackAdLoad(startTime: Long, priority: Int, adFormat: String, adUnit: String, adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, adStatus: String, adUUID: String, vararg multiValue: Pair<String, String>) =
        trackAdLoad(startTime, priority, adFormat, adUnit, adNetwork.value, adStatus, adUUID, *multiValue)

    /** The paid impression under the name the FairBid banner listeners (banner3.BannerAdListener) call. */
    fun logPaidAdImpression(adNetwork: String, revenue: Double, currency: String?, adUnit: String?, placement: String?, adFormat: String, screen: String) =
        trackPaidImpression(adNetwork, revenue, currency, adUnit, placement, adFormat, screen)
}

/** The ad events under the name of the AdMob collapsible banner's load callback (ads5.CollapsibleBannerCallback). */
internal typealias AdLoadTracker = AdEvents
