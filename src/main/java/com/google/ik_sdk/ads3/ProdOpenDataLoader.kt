/*
 * Reads "prod_data_open" from remote config and parses it into IKSdkProdOpenDto. When its data is
 * non-empty and the AdConfigRepository singleton exists, it runs ProdOpenReplaceLambda on the IO
 * dispatcher. Any exception, such as from the cast or the parse, comes back as a failed Result.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.ProdOpenReplaceLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProdOpenDataLoader {

    suspend fun load(): Result<Unit> = runCatching {
        // Reading value creates the lazy instance on first access; if the result is null, a null
        // string goes to the parser.
        val r = RemoteConfigHolder.remoteConfigLazy.value as FirebaseRemoteConfig?
        val prodOpenDto =
            SDKDataHolder.getObject(
                r?.getString("prod_data_open"),
                IKSdkProdOpenDto::class.java
            )
        if (prodOpenDto?.data?.isNotEmpty() == true && prodOpenDto != null) {
            val repository = AdConfigRepository.instanceOrNull()
            if (repository != null) {
                withContext(Dispatchers.IO, ProdOpenReplaceLambda(prodOpenDto, repository) as suspend CoroutineScope.() -> Any?)
            }
        }
        Unit
    }
}
