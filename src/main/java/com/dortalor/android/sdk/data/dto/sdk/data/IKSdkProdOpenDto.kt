/*
 * Groups the per-screen open details under a label; JsonParcel serializes the row, nested list
 * included, as one JSON string, and reading builds the list back from it.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/** One row of ik_prod_open_config: a label and the per-screen details. */
data class IKSdkProdOpenDto(
    var idAuto: Int = 0,
    var label: String? = "",
    val data: List<IKSdkProdOpenDetailDto>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdOpenDto> = JsonParcel.creator(IKSdkProdOpenDto::class.java)
    }
}
