/*
 * Room type converters for IKAdapterDto. One pair stores an ArrayList and the other a single
 * object, each in a string column. Writers pass the value to SDKDataHolder.encryptObjectDb, and
 * readers pass the string to getObjectDb. A Gson TypeToken or the class object tells the helper
 * the target type.
 */
package com.dortalor.android.sdk.data.converter

import android.annotation.SuppressLint
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class IKAdapterDtoConverter {
    @TypeConverter
    @SuppressLint("UnknownNullness")
    fun fromList(list: ArrayList<IKAdapterDto>? = null): String {
        // Any exception or null from the helper is stored as an empty string.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<ArrayList<IKAdapterDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): ArrayList<IKAdapterDto>? {
        // Returns null if the helper throws or its result is not an ArrayList; element types are
        // not checked here because of erasure.
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<ArrayList<IKAdapterDto>?>() {}.type) as ArrayList<IKAdapterDto>? }.getOrNull()
    }
    @TypeConverter
    @SuppressLint("UnknownNullness")
    fun fromObject(dto: IKAdapterDto? = null): String {
        return runCatching { SDKDataHolder.encryptObjectDb(dto, IKAdapterDto::class.java) }.getOrNull() ?: ""
    }

    @TypeConverter
    fun toObject(value: String): IKAdapterDto? {
        // A non-null result of another type makes the cast throw, which runCatching turns into
        // null.
        return runCatching { SDKDataHolder.getObjectDb(value, IKAdapterDto::class.java) as IKAdapterDto? }.getOrNull()
    }
}
