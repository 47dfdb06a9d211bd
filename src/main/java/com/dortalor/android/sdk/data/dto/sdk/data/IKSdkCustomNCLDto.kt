/*
 * Carries an integer id, an optional label and an optional list of detail entries through a
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same order: id, label, a
 * presence flag, then the count and each entry.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkCustomNCLDto(
    var idAuto: Int,
    var label: String? = "",
    val data: List<IKSdkCustomNCLDetailDto>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(idAuto)
        out.writeString(label)
        // The 1/0 flag keeps a null list apart from an empty one. An empty list writes 1 then a
        // size of 0 and reads back as an empty list, not null.
        data?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { value->
                value.writeToParcel(out, flags)
            }
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<IKSdkCustomNCLDto> {
        override fun createFromParcel(parcel: Parcel) = IKSdkCustomNCLDto(parcel.readInt(), parcel.readString(),
            if(parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                mutableListOf<IKSdkCustomNCLDetailDto>().apply {
                    // Entries are read back one after another from the same parcel, in the order
                    // they were written.
                    repeat(size) {
                        add(IKSdkCustomNCLDetailDto.CREATOR.createFromParcel(parcel))
                    }
                }
            })

        override fun newArray(size: Int) = arrayOfNulls<IKSdkCustomNCLDto?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkCustomNCLDto> = Creator()
    }
}
