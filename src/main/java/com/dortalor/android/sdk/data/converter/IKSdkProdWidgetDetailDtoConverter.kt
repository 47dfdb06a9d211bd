/*
 * Room type converter for lists of IKSdkProdWidgetDetailDto. Lists go into a string column via
 * SDKDataHolder.encryptObjectDb and come back via getObjectDb, typed by a Gson TypeToken.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

internal class IKSdkProdWidgetDetailDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkProdWidgetDetailDto?>?): String {
        // Any exception or null result from the helper is written as an empty string.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkProdWidgetDetailDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkProdWidgetDetailDto?>? {
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkProdWidgetDetailDto?>?>() {}.type) as List<IKSdkProdWidgetDetailDto?>? }.getOrNull()
    }
}
