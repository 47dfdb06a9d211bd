/*
 * Per-screen open switch: a screen name and whether that screen is enabled (true unless set),
 * parcelled as JSON text through JsonParcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkProdOpenDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = true,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdOpenDetailDto> = JsonParcel.creator(IKSdkProdOpenDetailDto::class.java)
    }
}
