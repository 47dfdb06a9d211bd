package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcelable

/** The columns shared by the sdk_* config tables: load mode, queue size, label and adapters. */
abstract class IKSdkBaseDto : Parcelable {
    var loadMode: String? = null
    var maxQueue: Int? = null
    var label: String? = null
    var adapters: ArrayList<IKAdapterDto>? = null

    /** The DAO reads the column as a List. */
    fun setAdapters(list: List<IKAdapterDto>?) {
        adapters = list?.let { ArrayList(it) }
    }

    override fun describeContents() = 0
}
