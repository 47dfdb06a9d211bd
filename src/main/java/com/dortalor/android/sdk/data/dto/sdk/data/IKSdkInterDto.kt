/*
 * Parcels only an integer id. writeToParcel writes it and Creator reads it back, so any added
 * field must go into both in the same position.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkInterDto(
    var idAuto : Int
): IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
        }
    }

    class Creator : Parcelable.Creator<IKSdkInterDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkInterDto(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IKSdkInterDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkInterDto> = IKSdkInterDto.Creator()
    }
}
