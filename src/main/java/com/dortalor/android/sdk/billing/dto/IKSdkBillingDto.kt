/*
 * Parcelable pair of a screen name and an optional list of IKSdkBillingDataDto. The list is
 * written as a presence flag, then a count, then each item inline through the item's own
 * writeToParcel, and the private constructor reads that same sequence back through the item
 * CREATOR.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class IKSdkBillingDto(
    val screen: String?,
    val data: ArrayList<IKSdkBillingDataDto>?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        kotlin.run {
            // A 0 flag restores null; a list of two items is read as flag 1, count 2, then two
            // six-string records.
            if (parcel.readInt() == 0) {
                null
            } else {
                val itemCount = parcel.readInt()
                // Sized to the count so adding the items needs no regrowth.
                val itemList = ArrayList<IKSdkBillingDataDto>(itemCount)
                repeat(itemCount) {
                    itemList.add(IKSdkBillingDataDto.CREATOR.createFromParcel(parcel))
                }
                itemList
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screen)
        // Writes 0 for a null list so null and an empty list stay distinct after the round trip.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Each item's fields go straight into this parcel, so items must be read back in the
            // same position by the constructor.
            data.forEach { dto ->
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBillingDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBillingDto {
            return IKSdkBillingDto(parcel)
        }

        override fun newArray(size: Int): Array<IKSdkBillingDto?> {
            return arrayOfNulls(size)
        }
    }
}
