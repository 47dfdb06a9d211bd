/*
 * Reads the stored native config, or null if the DAO throws.
 */
package com.google.ik_sdk.dao

class NativeQuery(private val repository: AdConfigRepository) {
    suspend operator fun invoke() =
        runCatching { repository.dao.getSDKNative() }.getOrNull()
}
