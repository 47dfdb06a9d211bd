/*
 * Room type converter for lists of IKSdkProdInterDetailDto. Writing goes through
 * SDKDataHolder.encryptObjectDb and reading through getObjectDb, with a Gson TypeToken giving the
 * element type.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto

internal class IKSdkProdInterDetailDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkProdInterDetailDto?>?): String {
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkProdInterDetailDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkProdInterDetailDto?>? {
        // Failures return null instead of throwing, and element types are not checked by the cast.
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkProdInterDetailDto?>?>() {}.type) as List<IKSdkProdInterDetailDto?>? }.getOrNull()
    }
}
