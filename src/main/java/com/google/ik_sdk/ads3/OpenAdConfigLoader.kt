/*
 * Parses the sdk_data_open entry of a JSON config into IKSdkOpenDto and logs whether it parsed. It
 * then stores the result through OpenCacheSaveLambda on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.OpenCacheSaveLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class OpenAdConfigLoader(private val config: JSONObject?) {

  suspend fun load(): Result<Unit> {
    return runCatching {
      // getString throws when the key is missing. runCatching turns that, and any parse or save
      // exception, into a failed Result.
      val value = config?.getString("sdk_data_open")
      val sdkOpenDto = SDKDataHolder.getObjectSdk(value, IKSdkOpenDto::class.java)
      RemoteConfigHolder.showLog("getDefaultXml", SdkOpenLogMessage(sdkOpenDto))
      sdkOpenDto?.let { dto ->
        AdConfigRepository.getInstance()?.let { repository ->
          withContext(Dispatchers.IO) { (OpenCacheSaveLambda(dto, repository) as suspend CoroutineScope.() -> Any?)(this) }
        }
      }
      Unit
    }
  }
}
