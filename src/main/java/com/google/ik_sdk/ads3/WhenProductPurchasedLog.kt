/*
 * Reads the prod_data_reward string from Firebase Remote Config and parses it through
 * SDKDataHolder into IKSdkProdRewardDto. When the result holds a non-empty data list, it passes
 * the result and the AdConfigRepository to ProdRewardReplaceLambda on the IO dispatcher.
 * Exceptions are captured in the returned Result instead of being thrown.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.ProdRewardReplaceLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun whenProductPurchasedLog(): Result<Unit> = runCatching {
  val jsonValue =
    (RemoteConfigHolder.registry.value as FirebaseRemoteConfig?)?.getString("prod_data_reward")
  val remoteObj = SDKDataHolder.getObject(jsonValue, IKSdkProdRewardDto::class.java)

  val dataList = remoteObj?.data
  if (!dataList.isNullOrEmpty() && remoteObj != null) {
    val repo = AdConfigRepository.getInstance()
    // Without a repository nothing is replaced, and the Result is still a success.
    if (repo != null) {
      withContext(Dispatchers.IO, ProdRewardReplaceLambda(remoteObj, repo) as suspend CoroutineScope.() -> Any?)
    }
  }
}
