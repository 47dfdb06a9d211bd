/*
 * Receives Applovin rewarded-ad callbacks and routes them two ways. Load results go to the pending
 * LoadSession held in responseRef. Show events go to the ShowFailForwarder's listener, or to the
 * owner's listener when the forwarder has none. The Ref holders are shared with the code that
 * started the load, so the loaded ad written into adRef here is visible to that code.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.loader.LoadSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ApplovinRewardedListener(
    private val owner: InterstitialAdLoader,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val slot: Int,
    private val rewardedAd: MaxRewardedAd,
    private val adUnit: IKAdUnitDto,
    private val showCallback: ShowFailForwarder,
    private val responseRef: Ref.ObjectRef<LoadSession?>,
    private val scope: CoroutineScope,
    private val tag: String,
    private val timeoutRef: Ref.ObjectRef<WeakReference<*>>
) : MaxRewardedAdListener {

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        with(showCallback) {
            (listener ?: owner.listener)?.onAdRewarded(owner.adNetwork)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        with(showCallback) {
            (listener ?: owner.listener)?.onAdClick(owner.adNetwork)
        }
    }

    /**
     * The listener is detached before the failure is forwarded, so this object receives no further
     * callbacks for the failed show.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardedAd.setListener(null)
        showCallback.reportShowFail(owner.adNetwork, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        with(showCallback) {
            (listener ?: owner.listener)?.onAdShowed(owner.adNetwork)
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        with(showCallback) {
            (listener ?: owner.listener)?.onAdDismiss(owner.adNetwork)
            // The listener is detached only after the dismiss has been forwarded.
            rewardedAd.setListener(null)
        }
    }

    /**
     * Order matters here. The session is told first, then cleared so that no later callback can
     * report to it again. Only then is the listener detached and the timeout's weak reference
     * cleared.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logLoadEvent("loadCoreAd onAdFailedToLoad, $adUnitId")
        responseRef.element?.onLoadFailed(owner, IKAdError(error), tag)
        responseRef.element = null
        rewardedAd.setListener(null)
        timeoutRef.element.clear()
    }

    override fun onAdLoaded(ad: MaxAd) {
        owner.logMessage("loadCoreAd onAdLoaded")
        // On success the listener stays attached, because this object must still deliver the show
        // callbacks. The wrapped ad gets the forwarder, so its show failures reach the same
        // listeners.
        adRef.element = owner.createLoadedAd(slot, rewardedAd, adUnit)
        adRef.element?.setListener2(showCallback)
        responseRef.element?.onLoadSucceeded(owner, scope, adRef.element, tag, null)
        responseRef.element = null
        timeoutRef.element.clear()
    }
}
