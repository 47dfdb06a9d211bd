/*
 * Moves one integer id through a Parcel. Creator reads back exactly the single Int that
 * writeToParcel writes, so both sides change together if fields are added.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkNativeFullScreenDto(
    var idAuto : Int
): IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
        }
    }

    class Creator : Parcelable.Creator<IKSdkNativeFullScreenDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkNativeFullScreenDto(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IKSdkNativeFullScreenDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkNativeFullScreenDto> = Creator()
    }
}
