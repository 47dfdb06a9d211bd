/*
 * Parcels an integer id and a validity date string, which are written and read back in that order.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkDataOpLocalDto(
    var idAuto : Int,
    var validDate : String
): IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(idAuto)
            writeString(validDate)
        }
    }

    class Creator : Parcelable.Creator<IKSdkDataOpLocalDto> {
        /**
         * The `!!` throws if the parcel holds a null string at this spot. Writing never puts one
         * there because validDate is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = IKSdkDataOpLocalDto(
            parcel.readInt(), parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<IKSdkDataOpLocalDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkDataOpLocalDto> = Creator()
    }
}
