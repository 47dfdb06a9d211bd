/*
 * Parcels a single integer id. writeToParcel and Creator.createFromParcel each handle just that
 * one Int, so any new property must be added to both in matching order.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkNativeDto(
    var idAuto : Int
): IKSdkBaseDto() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
        }
    }

    class Creator : Parcelable.Creator<IKSdkNativeDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkNativeDto(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IKSdkNativeDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkNativeDto> = IKSdkNativeDto.Creator()
    }
}
