package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.listener.AdEventListener
import java.util.UUID

/**
 * A loaded ad of any network held in a loader's cache: the network object (loadedAd), the unit it
 * came from, its load and show priorities, and the listener that its show callbacks go to.
 */
class IKSdkBaseLoadedAd(
    var unitId: String = "",
    nameValue: Any? = null,
    var adPriority: Int = 0,
    var showPriority: Int = 0,
) {
    var loadedAd: Any? = nameValue
    val uuid: String = UUID.randomUUID().toString()
    var dto: IKAdUnitDto? = null
    var adNetwork: String = ""
    var adFormat: String = ""
    var adSizeDto: IKAdSizeDto? = null
    var listener: AdEventListener? = null
    var lastTimeLoaded: Long = System.currentTimeMillis()
    var isRemove: Boolean = false

    constructor(loadedAd: Any?, adPriority: Int, adUnitDto: IKAdUnitDto) :
        this(adUnitDto.adUnitId.orEmpty(), loadedAd, adPriority, adUnitDto.showPriority ?: 0) {
        dto = adUnitDto
    }

    /** Drops the network object; a destroyed ad is never shown again. */
    fun destroyObject() {
        loadedAd = null
        listener = null
        isRemove = true
    }

    /** The holder of the show listener that a MAX rewarded ad's load listener hands on (applovin.ApplovinRewardedListener). */
    private var holder2: com.google.ik_sdk.listener.ListenerHolder? = null
    val listener2: com.google.ik_sdk.listener.ListenerHolder? get() = holder2

    fun setListener2(holder: com.google.ik_sdk.listener.ListenerHolder?) {
        holder2 = holder
    }
}
