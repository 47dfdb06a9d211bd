package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents

/** The collapsible-banner controller under the name its fragments and the widget use. */
internal typealias BannerCollapseAd = BannerCollapseController

internal val BannerCollapseController.TAG: String get() = "IKBannerCollapseC"

/** Tracks a collapsible banner's show-side event (clicked, closed, ...) with its network and unit. */
internal fun BannerCollapseController.trackShowTechnicalEvent(
    adNetwork: String,
    eventName: String,
    screen: String,
    scriptName: String,
    adUUID: String,
    recallAd: String,
) = AdEvents.trackAdShow(
    "banner_collapse", eventName, screen,
    "ad_network" to adNetwork, "script_name" to scriptName, "ad_uuid" to adUUID, "recall_ad" to recallAd,
)

/** The show callback of the collapsible banner's backup load (AdLoadFailLog). */
internal typealias ButtonClickListener = AdShowListener2

/** The format's stored backup adapter, the one the backup load after a failed show takes (AdLoadFailLog). */
internal suspend fun BannerCollapseController.warmUp(): IKAdapterDto? = findAdapter()

/** The unit of the backup [adapter] (AdLoadFailLog). */
internal fun BannerCollapseController.getAdUnit(adapter: IKAdapterDto): IKAdUnitDto? = findAdUnit(adapter)
