/*
 * Parcels a pair of non-null strings, an order id and an end date, written in that order and read
 * back in the same order by the Creator exposed as CREATOR.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class UserBillingDetail(
    val orderId: String,
    val endDate: String
) : Parcelable {

    override fun toString(): String {
        // This gives Any's default text (class name and hash), so orderId and endDate do not
        // appear.
        return super.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserBillingDetail> {
        override fun createFromParcel(parcel: Parcel): UserBillingDetail {
            // The !! throws if either string read back is null.
            return UserBillingDetail(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserBillingDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBillingDetail> = Creator()
    }
}
