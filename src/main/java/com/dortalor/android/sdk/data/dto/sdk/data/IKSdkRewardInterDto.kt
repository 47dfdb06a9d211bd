/*
 * Parcels an entry that holds only an integer id, as one int written here and read back by the
 * Creator. Equality and hash both depend on that id alone.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkRewardInterDto(
    var idAuto: Int,
) : IKSdkBaseDto() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IKSdkRewardInterDto) return false
        return idAuto == other.idAuto
    }

    override fun hashCode(): Int {
        // The id serves directly as the hash, so id 42 hashes to 42, matching equals, which
        // compares only idAuto.
        return idAuto
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkRewardInterDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkRewardInterDto {
            return IKSdkRewardInterDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkRewardInterDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkRewardInterDto> = Creator()
    }
}
