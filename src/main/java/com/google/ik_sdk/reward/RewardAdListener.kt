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

    override fun onAdFailedWithCode(network: String, adUnitId: String, adSource: String, code: Int, message: String) {
        jobRef.element?.cancel()
        listener.onAdsShowed()
        track("showed", network, adUnitId, message)
    }

    override fun onAdShowed(network: String, adUnitId: String, adSource: String, adUnit: String) {
        jobRef.element?.cancel()
        track("closed", network, adUnitId, adUnit)
        listener.onAdsDismiss()
    }

    override fun onAdFailed(network: String, adUnitId: String, adSource: String, error: IKAdError) {
        jobRef.element?.cancel()
        listener.onAdsShowFail(error)
    }

    override fun onAdClosed(network: String, adUnitId: String, adSource: String, adUnit: String) =
        track("impression", network, adUnitId, adUnit)

    override fun onAdReady(network: String, adUnitId: String, adSource: String, adUnit: String) =
        track("clicked", network, adUnitId, adUnit)
}
