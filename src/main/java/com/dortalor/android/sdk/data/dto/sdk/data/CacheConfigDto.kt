package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The remote "cache_config" value, stored under "cache_ads_dto": how long (seconds) the fetched
 * ad config stays fresh, and whether the next start must refetch it anyway.
 */
data class CacheConfigDto(var forgeUpdate: Boolean = false, var cacheTime: Long = 0)
