/*
 * Returns the String stored under SDKDataHolder's key; a null map, absent key or non-String value
 * gives null.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.core.SDKDataHolder

internal class ValueFetcher(private val mapData: HashMap<String, Any>?) {

    suspend fun fetch(): String? {
        return try {
            mapData?.get(SDKDataHolder.FFun.d()) as String?
        } catch (ex: Throwable) {
            null
        }
    }
}
