/*
 * Room type converter that stores a list of IKAdUnitDto in one string column: fromList hands the
 * list to SDKDataHolder.encryptObjectDb and toList hands the stored string to getObjectDb. Both
 * pass a Gson TypeToken so the helper sees the element type despite erasure.
 */
package com.dortalor.android.sdk.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

internal class IKAdUnitDtoConverter {
    @TypeConverter
    fun fromList(list: List<IKAdUnitDto?>?): String {
        // A thrown error or null result both become an empty string, so a failed write stores ""
        // instead of failing the Room operation.
        return runCatching { SDKDataHolder.encryptObjectDb(list, object : TypeToken<List<IKAdUnitDto?>?>() {}.type) ?: "" }.getOrNull()
            ?: ""
    }

    @TypeConverter
    fun toList(value: String): List<IKAdUnitDto?>? {
        return runCatching { SDKDataHolder.getObjectDb(value, object : TypeToken<List<IKAdUnitDto?>?>() {}.type) as List<IKAdUnitDto?>? }.getOrNull()
    }
}
