package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.ik_sdk.storage.getBillStringPref
import com.dortalor.android.sdk.billing.IapPackageListType

suspend fun loadIapPackage() {
    // Any read or parse failure is swallowed and leaves cachedPackages unchanged.
    runCatching {
        val json = getBillStringPref("sdk_iap_package", "")
        // Blank JSON or an empty list caches timestamp 0L; only a non-empty list is stamped with
        // the current time.
        if (json.isBlank()) {
            IapPackageManager.cachedPackages = 0L to mutableListOf()
            return
        }

        val result: ArrayList<IapPackageModel> =
            Gson().fromJson(json, IapPackageListType().type)
        if (result.isEmpty()) {
            IapPackageManager.cachedPackages = 0L to mutableListOf()
        } else {
            IapPackageManager.cachedPackages = System.currentTimeMillis() to result
        }
    }
}
