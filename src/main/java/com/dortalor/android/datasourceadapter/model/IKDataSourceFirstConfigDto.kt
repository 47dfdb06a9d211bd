/*
 * Holds an ad data source's first configuration (formats, network, timing values and on/off
 * switches) and flattens it into an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the CREATOR in the companion object is the matching factory Android uses to rebuild
 * instances. Any change to the field order or encoding here must be mirrored by whatever reads the
 * parcel back.
 */
package com.dortalor.android.datasourceadapter.model

import android.os.Parcel
import android.os.Parcelable

import c.NativeContainerSingletons

import p5.MessageBuilder

/**
 * Only the first four properties lack defaults and must be supplied; every property stays
 * nullable, so null is a legal value throughout.
 */
data class IKDataSourceFirstConfigDto(
    var adsFormat: String?,

    var adsNetwork: String?,

    var backupAdFormat: String?,

    var backupAdEnable: Boolean?,

    var timeOut: Long? = 0,

    var timeExtend: Long? = 0,

    var timeReload: Long? = 0,

    var timeOutSoon: Long? = 0,

    var timeOutWaitLoading: Long? = 0,

    var enableTimeOutWaitLoading: Boolean? = false,

    var disableAd: Boolean? = false,

    var disableDataLocal: Boolean? = false,

    var enableBid: Boolean? = true

) : Parcelable {

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go straight to writeString, which accepts null itself, so no presence flag
        // precedes them.
        dest.writeString(adsFormat)
        dest.writeString(adsNetwork)
        dest.writeString(backupAdFormat)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val backupAdEnable = this.backupAdEnable
        if (backupAdEnable == null) {
            dest.writeInt(0)
        } else {
            // Boolean fields hand the presence flag 1 and the value together to
            // MessageBuilder.writeIntAndBoolean instead of writing them separately.
            MessageBuilder.writeIntAndBoolean(dest, 1, backupAdEnable)
        }
        val timeOut = this.timeOut
        if (timeOut == null) {
            dest.writeInt(0)
        } else {
            // For example, timeOut = 0 writes int 1 then long 0, which keeps it distinct from
            // null, which writes only int 0.
            dest.writeInt(1)
            dest.writeLong(timeOut)
        }
        val timeExtend = this.timeExtend
        if (timeExtend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeExtend)
        }
        val timeReload = this.timeReload
        if (timeReload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeReload)
        }
        val timeOutSoon = this.timeOutSoon
        if (timeOutSoon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeOutSoon)
        }
        val timeOutWaitLoading = this.timeOutWaitLoading
        if (timeOutWaitLoading == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeOutWaitLoading)
        }
        val enableTimeOutWaitLoading = this.enableTimeOutWaitLoading
        if (enableTimeOutWaitLoading == null) {
            dest.writeInt(0)
        } else {
            MessageBuilder.writeIntAndBoolean(dest, 1, enableTimeOutWaitLoading)
        }
        val disableAd = this.disableAd
        if (disableAd == null) {
            dest.writeInt(0)
        } else {
            MessageBuilder.writeIntAndBoolean(dest, 1, disableAd)
        }
        val disableDataLocal = this.disableDataLocal
        if (disableDataLocal == null) {
            dest.writeInt(0)
        } else {
            MessageBuilder.writeIntAndBoolean(dest, 1, disableDataLocal)
        }
        val enableBid = this.enableBid
        if (enableBid == null) {
            dest.writeInt(0)
        } else {
            MessageBuilder.writeIntAndBoolean(dest, 1, enableBid)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKDataSourceFirstConfigDto> = NativeContainerSingletons()
    }
}
