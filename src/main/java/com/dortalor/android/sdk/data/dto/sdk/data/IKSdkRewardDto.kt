/*
 * Parcels an entry that holds only an integer id, written and read back as a single int, with
 * equality and hashing based on that id alone.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkRewardDto(
    var idAuto: Int,
) : IKSdkBaseDto() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check is specific to this class, so an IKSdkRewardInterDto with the same id is
        // not equal.
        if (other !is IKSdkRewardDto) return false
        return idAuto == other.idAuto
    }

    override fun hashCode(): Int {
        return idAuto
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkRewardDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkRewardDto {
            return IKSdkRewardDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkRewardDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkRewardDto> = Creator()
    }
}
