/*
 * A banner size entry (type name, width, height) that travels through a Parcel as Gson JSON text
 * via JsonParcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKAdSizeDto(
    var adType: String? = null,
    var width: Int? = 0,
    var height: Int? = 0,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdSizeDto> = JsonParcel.creator(IKAdSizeDto::class.java)
    }
}
