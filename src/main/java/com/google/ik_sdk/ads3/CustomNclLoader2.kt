/*
 * Parses the sdk_data_ncl string from the JSON into an IKSdkCustomNCLDto, records it in
 * RemoteConfigHolder under getDefaultXml, and stores it through AdConfigRepository. Any thrown
 * exception, such as a missing key, becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.google.ik_sdk.dao.AdConfigRepository
import org.json.JSONObject

internal class CustomNclLoader2(private val json: JSONObject?) {

    suspend fun load(): Result<Unit> =
        runCatching {
            val dto = SDKDataHolder.getObject(
                json?.getString("sdk_data_ncl"),
                IKSdkCustomNCLDto::class.java
            )

            RemoteConfigHolder.addOrUpdateRemoteConfig("getDefaultXml", NclConfigLog(dto))

            val items = dto?.data
            // An empty or null data list leaves the stored NCL untouched.
            if (!items.isNullOrEmpty() && dto != null) {
                val dao = AdConfigRepository.getInstance()
                if (dao != null) dao.replaceCustomNCL(dto)
            }
        }
}
