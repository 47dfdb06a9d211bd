/*
 * Room type converter for lists of IKSdkProdOpenDetailDto. It serialises through
 * SDKDataHolder.encryptObjectDb and restores through getObjectDb, with a Gson TypeToken supplying
 * the element type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto

internal class IKSdkProdOpenDetailDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkProdOpenDetailDto?>?): String {
        // Exceptions and null results are both written as an empty string.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkProdOpenDetailDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkProdOpenDetailDto?>? {
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkProdOpenDetailDto?>?>() {}.type) as List<IKSdkProdOpenDetailDto?>? }.getOrNull()
    }
}
