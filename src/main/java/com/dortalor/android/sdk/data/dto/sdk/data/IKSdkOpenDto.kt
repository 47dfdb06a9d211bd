/*
 * Parcels a single integer id. The write and read sides handle only that Int, in the same
 * position, and must be kept matched.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkOpenDto(
    var idAuto : Int
): IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
        }
    }

    class Creator : Parcelable.Creator<IKSdkOpenDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkOpenDto(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IKSdkOpenDto?>(size)
    }

    companion object {
        /**
         * CREATOR must be a static field named exactly this for Parcel reads to work.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkOpenDto> = Creator()
    }
}
