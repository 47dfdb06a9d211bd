/*
 * Room type converter for lists of IKSdkCustomNCLDetailDto. It writes through
 * SDKDataHolder.encryptObjectDb and reads through getObjectDb, with a Gson TypeToken naming the
 * list's element type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto

internal class IKSdkCustomNCLConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkCustomNCLDetailDto?>?): String {
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkCustomNCLDetailDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkCustomNCLDetailDto?>? {
        // Any failure yields null; the unchecked cast verifies only that the result is a List.
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkCustomNCLDetailDto?>?>() {}.type) as List<IKSdkCustomNCLDetailDto?>? }.getOrNull()
    }
}
