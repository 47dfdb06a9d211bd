/*
 * Parses the sdk_data_inter entry of a remote JSON object into an SDK interstitial DTO and logs
 * whether one was found. When the repository instance exists, it saves the DTO through InterSaver
 * on the IO dispatcher. Failures, including a missing key that makes getString throw, come back as
 * a failed Result instead of being thrown.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.InterSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

public class SdkInterPreloader(
    private val json: JSONObject?,
) {

    public suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val dto = SDKDataHolder.getObjectSdk(
                json?.getString("sdk_data_inter"),
                IKSdkInterDto::class.java
            )

            RemoteConfigHolder.registerSdk("getDefaultXml") {
                "sdkInter=${AppUtils.statusLabel(dto != null)}"
            }

            // A null DTO is logged as absent above and nothing is saved.
            if (dto != null) {
                AdConfigRepository.instanceOrNull()?.let { dao ->
                    withContext(Dispatchers.IO) {
                        InterSaver(dto, dao)()
                    }
                }
            }
        }
    }
}
