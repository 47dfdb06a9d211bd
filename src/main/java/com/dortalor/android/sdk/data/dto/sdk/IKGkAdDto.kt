/*
 * Carries the per-format adapters and the inherited IKSdkBaseDto columns through a Parcel as one
 * Gson JSON string; the nested IKAdapterDto values are written inside that text, not by their own
 * parcel code.
 */
package com.dortalor.android.sdk.data.dto.sdk

import android.os.Parcel
import android.os.Parcelable
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** One row of ik_sdk_gk: an adapter for each of five formats. */
data class IKGkAdDto(
    var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    @SerializedName("native")
    var nativeAd: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null,
) : IKSdkBaseDto() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<IKGkAdDto> {
        // Reads back exactly the string writeToParcel wrote, and a fresh Gson maps the "native"
        // key to nativeAd.
        override fun createFromParcel(parcel: Parcel): IKGkAdDto = Gson().fromJson(parcel.readString(), IKGkAdDto::class.java)
        override fun newArray(size: Int): Array<IKGkAdDto?> = arrayOfNulls(size)
    }
}
