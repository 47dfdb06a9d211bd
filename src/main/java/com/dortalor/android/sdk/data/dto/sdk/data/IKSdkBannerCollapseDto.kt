/*
 * Banner-collapse config row: only idAuto plus the inherited IKSdkBaseDto columns, all parcelled
 * together as one JSON string through JsonParcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBannerCollapseDto(
    var idAuto: Int = 0
) : IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBannerCollapseDto> = JsonParcel.creator(IKSdkBannerCollapseDto::class.java)
    }
}
