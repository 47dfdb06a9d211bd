/*
 * Settings for one named screen, with constructor defaults of enable true, timeOutClose 0 and
 * timeOutLoad null (unset), carried through a Parcel as Gson JSON by JsonParcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkCustomNCLDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = true,
    var timeOutClose: Long? = 0,
    var timeOutLoad: Long? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkCustomNCLDetailDto> = JsonParcel.creator(IKSdkCustomNCLDetailDto::class.java)
    }
}
