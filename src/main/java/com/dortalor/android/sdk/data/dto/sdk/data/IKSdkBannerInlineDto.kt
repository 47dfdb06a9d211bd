/*
 * Inline banner config row with idAuto and the IKSdkBaseDto columns; JsonParcel writes and reads
 * the whole row as JSON.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBannerInlineDto(
    var idAuto: Int = 0
) : IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBannerInlineDto> = JsonParcel.creator(IKSdkBannerInlineDto::class.java)
    }
}
