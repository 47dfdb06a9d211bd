/*
 * Holds an optional id and one optional adapter setting per ad format, filled from JSON by Gson
 * and passed as a Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order: first a presence flag and value for idAuto, then the ten adapters from inter through
 * nativeFull.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "native" into nativeAd; every other field uses its property name as its
 * key.
 */
data class IKSdkBackupAdDto(
    var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    @SerializedName("native")
    var nativeAd: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null,
    var rewardedInter: IKAdapterDto? = null,
    var bannerInline: IKAdapterDto? = null,
    var mrec: IKAdapterDto? = null,
    var bannerCollapse: IKAdapterDto? = null,
    var nativeFull: IKAdapterDto? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null idAuto is written as flag 0 alone, while a value such as 5 is written as 1
            // then 5, so the reader knows whether a second int follows.
            if (idAuto == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(idAuto!!)
            }
            // Each adapter goes through writeParcelable, which also records null, so a missing
            // format reads back as null.
            writeParcelable(inter, flags)
            writeParcelable(banner, flags)
            writeParcelable(nativeAd, flags)
            writeParcelable(open, flags)
            writeParcelable(reward, flags)
            writeParcelable(rewardedInter, flags)
            writeParcelable(bannerInline, flags)
            writeParcelable(mrec, flags)
            writeParcelable(bannerCollapse, flags)
            writeParcelable(nativeFull, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IKSdkBackupAdDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBackupAdDto {
            // The flag int is read first and the value only when the flag is non-zero; arguments
            // are evaluated left to right, matching the write order.
            return IKSdkBackupAdDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
                parcel.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<IKSdkBackupAdDto?> {
            return arrayOfNulls(size)
        }
    }
}
