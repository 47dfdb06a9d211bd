/*
 * Splash ad settings: the format and network to show, an optional backup format, several time
 * values and disable switches, plus the inherited load mode, queue and adapter columns, all
 * parcelled whole as Gson JSON.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/** The first-ad (splash) config, one row of ik_prod_first_config. */
data class IKSdkFirstAdDto(
    var idAuto: Int = 0,
    var adsFormat: String? = null,
    var adsNetwork: String? = null,
    var backupAdFormat: String? = null,
    var backupAdEnable: Boolean? = null,
    var timeOut: Long? = 0,
    var timeExtend: Long? = 0,
    var timeReload: Long? = 0,
    var timeOutSoon: Long? = 0,
    var timeOutWaitLoading: Long? = 0,
    var enableTimeOutWaitLoading: Boolean? = false,
    var disableAd: Boolean? = false,
    var disableDataLocal: Boolean? = false,
    var enableBid: Boolean? = true,
) : IKSdkBaseDto() {
    /**
     * Writes this class's fields and the IKSdkBaseDto fields together, since Gson serializes
     * inherited fields too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkFirstAdDto> = JsonParcel.creator(IKSdkFirstAdDto::class.java)
    }
}
