/*
 * Room type converter that turns a list of IKSdkBaseDto into a string through
 * SDKDataHolder.encryptObjectDb and back through getObjectDb. A Gson TypeToken carries the element
 * type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto

internal class IKSdkBaseDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkBaseDto?>?): String {
        // Exceptions and null results collapse to an empty string.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkBaseDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkBaseDto?>? {
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkBaseDto?>?>() {}.type) as List<IKSdkBaseDto?>? }.getOrNull()
    }
}
