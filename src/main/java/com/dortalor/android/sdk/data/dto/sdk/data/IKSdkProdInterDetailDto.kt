/*
 * Per-screen interstitial settings keyed by screenName: an enable flag (true unless set), two
 * first-time flags left null when unset, a show time and a show frequency, carried through a
 * Parcel as JSON.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkProdInterDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = true,
    var isFirstTime: Boolean? = null,
    var timeShow: Long? = 0,
    var showAdFrequency: Int? = 0,
    var countFirstTime: Boolean? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdInterDetailDto> = JsonParcel.creator(IKSdkProdInterDetailDto::class.java)
    }
}
