/*
 * Fetches the first-ad config from the manager's repository, giving null when there is no
 * repository.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdLoader(private val manager: AdsManager) {

    suspend fun load(): IKSdkFirstAdDto? {
        return manager.configRepository()?.getFirstAd()
    }
}
