/*
 * Interstitial config row holding a label and a list of per-screen details; the list, nested DTOs
 * included, goes into the Parcel as one JSON string. data defaults to null, so readers must allow
 * no details.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/** One row of ik_prod_inter_config: a label and the per-screen details. */
data class IKSdkProdInterDto(
    var idAuto: Int = 0,
    var label: String? = "",
    val data: List<IKSdkProdInterDetailDto>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = JsonParcel.write(this, out)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkProdInterDto> = JsonParcel.creator(IKSdkProdInterDto::class.java)
    }
}
