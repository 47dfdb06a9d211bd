/*
 * Fetches the inter config from the DAO, yielding null if the call throws.
 */
package com.google.ik_sdk.dao

class ConfigInterQuery(private val repository: AdConfigRepository) {
    suspend operator fun invoke() =
        runCatching { repository.dao.getConfigInter() }.getOrNull()
}
