/*
 * Loads the production interstitial config from a remote JSON object into the ad config
 * repository. It first tries a config keyed by the user's property type, and if that one has
 * non-empty data it stores it and stops. Otherwise it parses and stores the default
 * prod_data_inter entry. The outer runCatching swallows any exception, so a failure ends the load
 * silently.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.storage.UserPropertyStore
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import org.json.JSONObject

public class ProdInterLoader(
    private val json: JSONObject?,
) {

    public suspend operator fun invoke() {
        runCatching {
            // 1. Thử lấy config inter theo user type
            val type = UserPropertyStore.readUserPropertyType()
            if (type.isNotBlank()) {
                // optString gives null when prod_data_inter_<type> is absent, and the inner
                // runCatching turns a parse failure into null; either case falls through to the
                // default config.
                val typeJson = json?.optString("prod_data_inter_$type", null)
                val typeDto = runCatching {
                    SDKDataHolder.getObject(
                        typeJson,
                        IKSdkProdInterDto::class.java
                    )
                }.getOrNull()

                RemoteConfigHolder.register("getDefaultXml", InterConfigLog(type, typeDto))

                if (typeDto?.data?.isNotEmpty() == true) {
                    AdConfigRepository.instanceOrNull()?.insertProdInter(typeDto)
                    return@runCatching
                }
            }

            // 2. Fallback: lấy config inter mặc định
            val dto = SDKDataHolder.getObject(
                json?.getString("prod_data_inter"),
                IKSdkProdInterDto::class.java
            )

            RemoteConfigHolder.register("getDefaultXml", InterConfigLog2(dto))

            if (dto?.data?.isNotEmpty() == true) {
                dto.let { AdConfigRepository.instanceOrNull()?.insertProdInter(it) }
            }
        }
    }
}
