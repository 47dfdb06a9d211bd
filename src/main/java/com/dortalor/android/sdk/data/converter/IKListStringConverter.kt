/*
 * Room type converter that stores a list of nullable strings in one string column by way of
 * SDKDataHolder.encryptObjectDb, and reads it back through getObjectDb.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder

internal class IKListStringConverter {
    @TypeConverter
    fun fromList(list: List<String?>?): String {
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<String?>?>() {}.type) ?: "" }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<String?>? {
        // If reading fails for any reason, the column reads back as null rather than throwing.
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<String?>?>() {}.type) as List<String?>? }.getOrNull()
    }
}
