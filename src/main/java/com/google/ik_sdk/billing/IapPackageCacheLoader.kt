/*
 * Returns the in-app package list from the first source that has one: the in-memory cache in
 * DataRepository, then the JSON stored under "sdk_iap_package", then one package rebuilt from a
 * temporarily cached purchase. Preference reads run on Dispatchers.IO, and each stage sits inside
 * runCatching, so a failure keeps the current result instead of throwing.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.storage.getBillStringPref
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadIapPackageCache(): ArrayList<SdkIapPackageDto> {
    // A non-empty cache older than three minutes (180000 ms) is returned as it is, with no refresh
    // and no storage read.
    if (System.currentTimeMillis() - DataRepository.cachedPackages.first > 1000 * 60 * 3
        && DataRepository.cachedPackages.second.isNotEmpty()
    ) {
        return DataRepository.cachedPackages.second
    }
    var result = DataRepository.cachedPackages.second
    runCatching loadPackages@{
        if (DataRepository.cachedPackages.second.isNotEmpty()) {
            // A non-empty cache that is still fresh starts a background refresh in the receiver
            // scope. The call does not wait for it and returns the cached list.
            launch { loadIapPackage() }
        } else {
            runCatching {
                val localIapPackageListString =
                    withContext(Dispatchers.IO) { getBillStringPref("sdk_iap_package", "") }
                if (localIapPackageListString.isBlank()) {
                    // When storage is blank, the cache is reset to empty and the function returns
                    // at once. Because return@loadPackages leaves the outer block, the temporary
                    // purchase fallback below is skipped.
                    DataRepository.cachedPackages = Pair(0L, ArrayList())
                    return@loadPackages
                }
                val localIapPackageList = Gson().fromJson<ArrayList<SdkIapPackageDto>>(
                    localIapPackageListString,
                    object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                )
                if (localIapPackageList.isEmpty()) {
                    DataRepository.cachedPackages = Pair(0L, ArrayList())
                    return@loadPackages
                }
                result = localIapPackageList
            }
            // This line also runs when parsing throws, and then the unchanged empty result is
            // cached with the current time. The cache now holds the same list object as result, so
            // the add below changes the cache as well.
            DataRepository.cachedPackages = Pair(System.currentTimeMillis(), result)
        }
        if (result.isNotEmpty()) return@loadPackages
        // No package list available: fall back to the temporarily cached purchase
        if (DataRepository.tempIapPackage == null) {
            runCatching {
                val tempIapPackageString = withContext(Dispatchers.IO) {
                    getBillStringPref("ik_temp_cache_purchase_history", "")
                }
                DataRepository.tempIapPackage =
                    DataRepository.gson.fromJson(tempIapPackageString, SdkTempIapPackageDto::class.java)
            }
        }
        if (DataRepository.tempIapPackage != null) {
            runCatching {
                // The temporary purchase is only used once it is more than 60 seconds (60000 ms)
                // old.
                if (System.currentTimeMillis() - DataRepository.tempIapPackage!!.time > 60000L) {
                    result.add(
                        SdkIapPackageDto(
                            DataRepository.tempIapPackage!!.productId,
                            DataRepository.tempIapPackage!!.productType,
                        )
                    )
                }
            }
        }
    }
    return result
}
