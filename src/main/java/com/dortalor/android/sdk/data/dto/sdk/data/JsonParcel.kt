package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcel form of the Gson DTOs below: the object is written as its JSON text and read back with
 * Gson, so a DTO needs no field-by-field parcel code.
 */
internal object JsonParcel {
    private val gson = Gson()

    fun write(dto: Any, out: Parcel) = out.writeString(gson.toJson(dto))

    fun <T> creator(cls: Class<T>): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = gson.fromJson(parcel.readString(), cls)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(cls, size) as Array<T?>
    }
}
