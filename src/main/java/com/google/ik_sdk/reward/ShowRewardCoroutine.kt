/*
 * Suspends while it fetches the screen's reward detail, then either reports a show failure to the
 * listener or starts a rewarded or rewarded-interstitial show through IKSdkController. The detail
 * is fetched on Dispatchers.IO inside the repository's scope and then awaited, so the caller
 * resumes only after the lookup finishes.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import app.ads.RewardedAdsListener
import app.ads.TimedAdCallback
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.google.ik_sdk.loader.AdController
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/* 
Đoạn suspend khi show reward:
1. Lấy cấu hình qua Repository (async trên Dispatchers.IO); không có scope hoặc trả null → log + onAdsShowFail.
2. Nếu enable khác true → log + onAdsShowFail.
3. Còn lại: log + gọi IKSdkController.showRewardedInterstitialAdCore (adFormat là REWARD_INTER) hoặc showRewardedAdCore.
*/
internal class ShowRewardCoroutine(
    private val repository: AdController,
    private val listener: RewardedAdsListener?,
    private val activityRef: WeakReference<Activity>,
    private val screen: String,
    private val listenerKey: String,
    private val options: TimedAdCallback
) {
    suspend fun show() {
        val coroutineScope = repository.scope
        // A null repository scope skips the fetch and takes the same NO_SCREEN_ID_AD path as a
        // missing detail.
        val remoteConfig: IKSdkProdRewardDetailDto? = if (coroutineScope != null) {
            val deferred = coroutineScope.async(Dispatchers.IO) {
                RewardDetailFetcher(repository, screen).fetch()
            }
            deferred.await()
        } else {
            null
        }
        if (remoteConfig == null) {
            repository.showLogD("showAd", ScreenNoIdShowFailLog(screen))
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // Null and false both count as disabled.
        if (remoteConfig.enable != true) {
            repository.showLogD("showAd", ScreenDisabledShowFailLog(screen))
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }
        repository.showLogD("showAd", ShowStartLog(screen, remoteConfig))
        // Any other adFormat, including null, falls through to the plain rewarded ad.
        if (remoteConfig.adFormat == IKAdFormat.REWARD_INTER.value) {
            // The show listener is looked up again by listenerKey from getShowAdListener rather
            // than taken from the constructor, which is used only for the failures above.
            // activityRef.get() may yield null if the activity has been collected.
            IKSdkController.showRewardedInterstitialAdCore(
                activityRef.get(),
                screen,
                repository.getShowAdListener().get(listenerKey) as RewardedAdsListener?,
                options
            )
        } else {
            IKSdkController.showRewardedAdCore(
                activityRef.get(),
                screen,
                repository.getShowAdListener().get(listenerKey) as RewardedAdsListener?,
                options
            )
        }
    }
}
