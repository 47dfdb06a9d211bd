package com.google.ik_sdk.nativead

import adobject.AdObjectHolder as ShowableAd
import com.google.ik_sdk.listener.AdEventListener2 as AdShowOptions
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.listener.AdShowListener2 as FullScreenShowCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.showFullscreenAd(
	nativeViewModel: AdShowListener2?,
	placementId: String,
	adView: IKWidgetAdViewCore,
	adLayout: IkmWidgetAdLayout,
	showOptions: AdShowOptions,
	showCallback: FullScreenShowCallback
) {
	// The lock is held through the join below, so only one fullscreen show runs at a time.
	NativeFullScreenController.showMutex.withLock {
		val loadedAds: ArrayList<IKSdkBaseLoadedAd> = NativeFullScreenController.preloadNetworks()
		if (loadedAds.isEmpty()) {
			// nothing cached: fall back to a single ad looked up on the default dispatcher
			val fallbackAd = AdShowManager.findFallbackAd()
			if (fallbackAd != null) {
				loadedAds.add(fallbackAd)
			}
		}
		// Still empty after the fallback lookup, so report a failure without showing anything.
		if (loadedAds.isEmpty()) {
			nativeViewModel?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
			return
		}

		// Highest show priority wins; ties go to the higher ad priority, and null priorities rank
		// lowest.
		val selectedAd = loadedAds.maxWithOrNull(
			compareBy<IKSdkBaseLoadedAd>(ShowPrioritySelector)
				.thenBy(AdPriorityGetter)
		)

		if (selectedAd == null) {
			nativeViewModel?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
			return
		}

		// Only AdMob, Ad Manager and MAX have an adapter; any other network fails below.
		val adapter: NetworkLoader? = when (selectedAd.adNetwork) {
			AdNetwork.AD_MOB.value -> NativeFullScreenController.adMobAdapter.value
			AdNetwork.AD_MANAGER.value -> NativeFullScreenController.adManagerAdapter.value
			AdNetwork.AD_MAX.value -> NativeFullScreenController.maxAdapter.value
			else -> null
		}

		if (adapter == null) {
			nativeViewModel?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
			return
		}

		// A SupervisorJob parent detaches this job from the scope's job, so its failure does not
		// cancel the scope.
		val showJob = launch(SupervisorJob()) {
			awaitFullScreenShowDone()
		}
		val showableAd = ShowableAd(
			selectedAd,
			SDKAdPriorityDto(selectedAd.adNetwork, selectedAd.adPriority, selectedAd.showPriority),
			"native_full"
		)
		// The adapters' show runs on the scope it is given and touches views, so on Main.
		adapter.show(
			NativeFullScreenController.scope + Dispatchers.Main,
			placementId,
			adView,
			adLayout,
			showableAd,
			showOptions,
			ShowCallbackAdapter(showCallback)
		)
		// Waits for the show to finish before the lock is released.
		showJob.join()
	}
}

/** The best ready ad of the regular native controller, taken out of its loader's cache. */
internal suspend fun NativeAdController.findFallbackAd(): IKSdkBaseLoadedAd? =
	withContext(Dispatchers.Default) { readyProvider()?.first?.awaitAd(8) }

/** Completed when the full-screen show holding the show mutex ends; a new one follows each show. */
@Volatile
private var fullScreenShowDone = CompletableDeferred<Unit>()

/** Suspends until the running full-screen show has showed or failed. */
private suspend fun awaitFullScreenShowDone() {
	fullScreenShowDone.await()
	fullScreenShowDone = CompletableDeferred()
}

/** Forwards a full-screen show's events to [callback]; its first outcome ends the show. */
private class ShowCallbackAdapter(private val callback: FullScreenShowCallback) : AdShowListener2 {
	private val done = fullScreenShowDone

	override fun onAdClick() = callback.onAdClick()

	override fun onAdShowed(loadedAd: IKSdkBaseLoadedAd) {
		callback.onAdShowed(loadedAd)
		done.complete(Unit)
	}

	override fun onAdShowFail(ikAdError: IKAdError) {
		callback.onAdShowFail(ikAdError)
		done.complete(Unit)
	}
}
