/*
 * Packs a widget entry (an integer id, an optional label and an optional list of detail entries)
 * into an Android Parcel and rebuilds it. writeToParcel writes the fields in a fixed order, and
 * the nested Creator reads them back in that same order. Each list element is passed to the detail
 * type's own writer and CREATOR.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkProdWidgetDto(
    var idAuto: Int,
    var label: String? = "",
    val data: List<IKSdkProdWidgetDetailDto>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
        out.writeString(label)
        val data = this.data
        // A leading 0/1 marks whether the list is present
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many to pull; two
            // details write 1, 2, then each detail's fields in turn.
            out.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IKSdkProdWidgetDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkProdWidgetDto {
            val idAuto = parcel.readInt()
            val label = parcel.readString()
            val data: ArrayList<IKSdkProdWidgetDetailDto>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList(size)
                for (index in 0 until size) {
                    data.add(IKSdkProdWidgetDetailDto.CREATOR.createFromParcel(parcel))
                }
            }
            return IKSdkProdWidgetDto(idAuto, label, data)
        }

        override fun newArray(size: Int): Array<IKSdkProdWidgetDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdWidgetDto> = Creator()
    }
}
