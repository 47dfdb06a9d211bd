package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/** One ad unit of a network: its id, priorities, cache size and load time-out. */
data class IKAdUnitDto(
    var adUnitId: String? = null,
    var adPriority: Int? = 0,
    var showPriority: Int? = 0,
    var cacheSize: Int? = 0,
    var timeOut: Long? = 0,
    var enableBackup: Boolean? = false,
    var sdk: String? = null,
    var pub: String? = null,
    var revenue: Double? = null,
    var networkName: String? = null,
    var label: String? = null,
    /** The banner size this unit serves, as a widget's adSize; none means any (FlattenAdUnits' tie-break). */
    var adSize: IKAdSizeDto? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdUnitDto> = JsonParcel.creator(IKAdUnitDto::class.java)
    }
}
