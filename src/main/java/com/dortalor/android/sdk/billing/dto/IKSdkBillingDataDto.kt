/*
 * Parcelable holder for six nullable strings describing one billing item. writeToParcel and the
 * private Parcel constructor handle the fields in the same order, which is what lets an instance
 * come back intact. @Keep stops code shrinking from removing or renaming it.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IKSdkBillingDataDto(
    var productId: String? = null,
    var type: String? = null,
    var position: String? = null,
    var title: String? = null,
    var description: String? = null,
    var buttonTitle: String? = null,
) : Parcelable {

    /**
     * Reads the six strings in the order writeToParcel writes them; adding or reordering a field
     * needs the same change in both.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(type)
        parcel.writeString(position)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonTitle)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBillingDataDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBillingDataDto {
            return IKSdkBillingDataDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBillingDataDto?> {
            return arrayOfNulls(size)
        }
    }

}
