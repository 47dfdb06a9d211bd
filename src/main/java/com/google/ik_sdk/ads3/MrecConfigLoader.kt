package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.MrecSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads the MREC config (sdk_data_mrec) from the given default config and hands it to the ad config repository. Failures are returned, not thrown.
 */
internal class MrecConfigLoader(private val remote: JSONObject?) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            // JSONObject.getString throws when the key is absent; runCatching turns that into a
            // failed Result.
            val raw = remote?.getString("sdk_data_mrec")
            // Unlike the backup loader, a parse exception is not caught here, so it fails the
            // whole Result.
            val dto = SDKDataHolder.getObjectSdk(raw, IKSdkMRECDto::class.java)
            RemoteConfigHolder.showLog("getDefaultXml", MrecStatusMessage(dto))
            if (dto != null) {
                val repo = AdConfigRepository.getInstance()
                if (repo != null) {
                    withContext(Dispatchers.IO, MrecSaver(dto, repo))
                }
            }
        }
}
