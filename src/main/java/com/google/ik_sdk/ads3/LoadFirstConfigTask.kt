/*
 * Parses the remote first-ad config into an IKSdkFirstAdDto and saves it through FirstAdSaver on
 * Dispatchers.IO. runCatching turns any exception into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.FirstAdSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFirstConfigTask {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val remote = RemoteConfigHolder.registry.value

        // If parsing gives null or no repository instance exists, nothing is saved and the Result
        // is still a success.
        SDKDataHolder
            .getObject(remote?.getString("sdk_data_first_config"), IKSdkFirstAdDto::class.java)
            ?.let { first ->
                AdConfigRepository.getInstance()?.let { repository ->
                    // Lưu config trên IO thread
                    withContext(Dispatchers.IO) {
                        FirstAdSaver(first, repository)(this)
                    }
                }
            }
    }
}
