/*
 * Carries one integer, idAuto, across a Parcel: writeToParcel writes it as a single int, and the
 * CREATOR rebuilds the object by reading that int back.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkAudioIconDto(
    var idAuto: Int
): IKSdkBaseDto() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(idAuto)
        }
    }

    companion object CREATOR : Parcelable.Creator<IKSdkAudioIconDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkAudioIconDto {
            return IKSdkAudioIconDto(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IKSdkAudioIconDto?> {
            return arrayOfNulls(size)
        }
    }
}
