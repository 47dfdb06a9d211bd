/*
 * Carries one integer id through a Parcel. The id is the only value written and the only value
 * Creator reads, so the two must stay in step.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkMRECDto(
    var idAuto : Int
): IKSdkBaseDto() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
        }
    }

    class Creator : Parcelable.Creator<IKSdkMRECDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkMRECDto(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IKSdkMRECDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkMRECDto> = IKSdkMRECDto.Creator()
    }
}
