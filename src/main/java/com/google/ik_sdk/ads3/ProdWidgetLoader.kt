/*
 * Parses the prod_data_widget field of the given JSON into a widget DTO, logs it, and saves it on
 * the IO dispatcher when its data is non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveWidgetConfigAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProdWidgetLoader(
    private val json: JSONObject?,
) {

    suspend fun load(): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is absent, and runCatching turns that into a
        // failed Result; a null json gives null here.
        val jsonStr = json?.getString("prod_data_widget")
        val dto = SDKDataHolder.getObject(jsonStr, IKSdkProdWidgetDto::class.java)

        RemoteConfigHolder.log("getDefaultXml", ConfigWidgetLog(dto))

        if (dto?.data.isNullOrEmpty() || dto == null) return@runCatching

        val repository = AdConfigRepository.getInstance() ?: return@runCatching

        withContext(Dispatchers.IO) {
            SaveWidgetConfigAction(dto, repository)(this)
        }
    }
}
