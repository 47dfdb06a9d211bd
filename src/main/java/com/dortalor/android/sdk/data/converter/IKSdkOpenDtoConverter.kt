/*
 * Room type converter that stores a list of IKSdkOpenDto in a string column via
 * SDKDataHolder.encryptObjectDb and restores it via getObjectDb, with a Gson TypeToken for the
 * generic type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class IKSdkOpenDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkOpenDto?>?): String {
        // On a thrown error or null result, the stored string is empty.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkOpenDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkOpenDto?>? {
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkOpenDto?>?>() {}.type) as List<IKSdkOpenDto?>? }.getOrNull()
    }
}
