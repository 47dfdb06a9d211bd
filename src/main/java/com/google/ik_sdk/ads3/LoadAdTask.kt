package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The first step of the SDK's init (SdkInitTask): opens the ad-config repository, so the loaders that
 * read AdConfigRepository.instance find it (as AdsManager.initConfig does).
 */
internal class LoadAdTask(private val manager: AdsManager) : suspend (CoroutineScope) -> AdConfigRepository? {
    override suspend fun invoke(scope: CoroutineScope): AdConfigRepository? = manager.getAdConfigRepository()
}
