package com.google.ik_sdk.nativead

import addata.ShowableAd
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.SupervisorJob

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
		val loadedAds: ArrayList<IKSdkBaseLoadedAd> = NativeFullScreenController.fetchLoadedAds()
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
			AdNetwork.AD_MOB.value -> NativeFullScreenController.adMobAdapter
			AdNetwork.AD_MANAGER.value -> NativeFullScreenController.adManagerAdapter
			AdNetwork.AD_MAX.value -> NativeFullScreenController.maxAdapter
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
		adapter.show(
			NativeFullScreenController.scope,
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
