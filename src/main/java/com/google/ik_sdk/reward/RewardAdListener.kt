package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.RewardListener
import com.google.ik_sdk.tracking.AdEvents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * The show events of one rewarded-interstitial show (RewardInterController.show) as the adapters'
 * full-screen callbacks report them: reward as onAdRequested, showed as onAdFailedWithCode,
 * dismissed as onAdShowed, impression as onAdClosed, click as onAdReady. Showed, dismissed and a
 * failure end the show's wait job in [jobRef]; the outcome goes to [listener].
 */
class RewardAdListener(
    private val listener: RewardListener,
    private val jobRef: Ref.ObjectRef<Job?>
) : AdEventListener2() {
    private fun track(status: String, network: String, screen: String, adUUID: String) =
        AdEvents.trackAdShow(IKAdFormat.REWARD_INTER.value, status, screen, Pair("ad_network", network), Pair("ad_custom_id", adUUID))

    override fun onAdRequested(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener.onAdsRewarded()
        track("rewarded", adNetworkName, screen, adUUID)
    }

    override fun onAdFailedWithCode(adNetworkName: String, screen: String, scriptName: String, code: Int, adUUID: String) {
        jobRef.element?.cancel()
        listener.onAdsShowed()
        track("showed", adNetworkName, screen, adUUID)
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        jobRef.element?.cancel()
        track("closed", adNetworkName, screen, adUUID)
        listener.onAdsDismiss()
    }

    override fun onAdFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        jobRef.element?.cancel()
        listener.onAdsShowFail(error)
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("impression", adNetworkName, screen, adUUID)

    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("clicked", adNetworkName, screen, adUUID)
}
