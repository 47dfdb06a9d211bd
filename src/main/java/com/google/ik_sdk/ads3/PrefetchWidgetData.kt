/*
 * Reads the "prod_data_widget" string from Firebase Remote Config and parses it into a widget
 * config dto. When that dto has non-empty data, it saves the dto through the ad config repository
 * on the IO dispatcher. Exceptions are caught by runCatching and returned as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveWidgetConfigAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrefetchWidgetData {
    suspend fun run(): Result<Unit> = runCatching {
        val configKey = "prod_data_widget"
        val rawData = (RemoteConfigHolder.registry.value as FirebaseRemoteConfig?)?.getString(configKey)
        val dto = SDKDataHolder.getObject(rawData, IKSdkProdWidgetDto::class.java)
        // A null registry, a null dto or empty data all skip the save and still return success.
        if (dto?.data?.isNotEmpty() == true) {
            val adsRepo = AdConfigRepository.getInstance()
            if (adsRepo != null) {
                withContext(Dispatchers.IO) {
                    // The save action is invoked with the IO coroutine scope as its argument.
                    SaveWidgetConfigAction(dto, adsRepo)(this)
                }
            }
        }
    }
}
