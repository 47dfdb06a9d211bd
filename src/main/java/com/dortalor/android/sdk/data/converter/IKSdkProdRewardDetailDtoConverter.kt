/*
 * Room type converter for lists of IKSdkProdRewardDetailDto. Values go into a string column via
 * SDKDataHolder.encryptObjectDb and come back via getObjectDb, typed by a Gson TypeToken.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

internal class IKSdkProdRewardDetailDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKSdkProdRewardDetailDto?>?): String {
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKSdkProdRewardDetailDto?>?>() {}.type) }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKSdkProdRewardDetailDto?>? {
        // Reading returns null on any exception; the cast checks the List type only, not its
        // elements.
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKSdkProdRewardDetailDto?>?>() {}.type) as List<IKSdkProdRewardDetailDto?>? }.getOrNull()
    }
}
