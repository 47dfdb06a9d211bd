/*
 * Restores the cached IAP package list from preferences into DataRepository.cachedPackages as a
 * pair of load time and packages. A blank value or an empty list stores a zero timestamp with an
 * empty list.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.ik_sdk.storage.getBillStringPref
import com.dortalor.android.sdk.billing.IapPackageListType
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto as IapPackageModel
import com.google.ik_sdk.billing.DataRepository as IapPackageManager

suspend fun loadIapPackage() {
    // Read or Gson parse failures are swallowed, and cachedPackages then keeps its previous value.
    runCatching {
        val json = getBillStringPref("sdk_iap_package", "")
        if (json.isBlank()) {
            // This return leaves loadIapPackage itself, because runCatching is inline.
            IapPackageManager.cachedPackages = 0L to arrayListOf()
            return
        }

        val result: ArrayList<IapPackageModel> =
            Gson().fromJson(json, IapPackageListType().type)
        if (result.isEmpty()) {
            IapPackageManager.cachedPackages = 0L to arrayListOf()
        } else {
            // The timestamp marks when the list was loaded here, not when it was saved.
            IapPackageManager.cachedPackages = System.currentTimeMillis() to result
        }
    }
}
