/*
 * Per-screen widget ad settings: format, enable and backup flags, an optional size, a collapse
 * position, and sdk and pub names; the whole entry, the nested IKAdSizeDto included, is parcelled
 * as one JSON string.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkProdWidgetDetailDto(
    var screenName: String? = null,
    var adFormat: String? = null,
    var enable: Boolean? = true,
    var enableBackup: Boolean? = false,
    var adSize: IKAdSizeDto? = null,
    var collapsePosition: String? = null,
    var sdk: String? = null,
    var pub: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdWidgetDetailDto> = JsonParcel.creator(IKSdkProdWidgetDetailDto::class.java)
    }
}
