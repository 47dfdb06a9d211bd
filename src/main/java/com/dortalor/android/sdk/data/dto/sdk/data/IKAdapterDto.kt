package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable
import com.dortalor.android.sdk.data.dto.IKSdkViewSize

/**
 * One network entry of an ad config: the network (adNetwork), its app key, its ad units (adData,
 * or the single backup unit) and how they load and show.
 */
data class IKAdapterDto(
    var adNetwork: String? = null,
    var appKey: String? = null,
    var label: String? = null,
    var enable: Boolean = true,
    var enablePreload: Boolean? = true,
    var disableLoadAndShow: Boolean? = false,
    var adPriority: Int? = 0,
    var showPriority: Int? = 0,
    var cacheSize: Int? = 0,
    var adData: List<IKAdUnitDto>? = null,
    var single: IKAdUnitDto? = null,
    var adUnitId: String? = null,
    var sdk: String? = null,
    var pub: String? = null,
    var revenue: Double? = null,
    var networkName: String? = null,
    var viewSize: IKSdkViewSize? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdapterDto> = JsonParcel.creator(IKAdapterDto::class.java)
    }
}
