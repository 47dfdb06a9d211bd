/*
 * Chooses one ordered list of interstitial adapters for the first ad load and passes it, with the
 * callback, to InterstitialAdLauncher.loadAds. The sources are tried in a fixed order:
 * feature_fcm_start, then today's day tag, then local data for today, then start. The first
 * non-empty source wins, so each call ends in exactly one loadAds or one onAdLoadFail. prepareData
 * runs before each read of InterstitialAdLauncher.sdkData.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.NotificationIconResolver
import com.google.ik_sdk.core.PremiumChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import java.text.SimpleDateFormat
import com.google.ik_sdk.interstitial.AdapterShowPriorityComparatorP as AdapterShowPriorityComparatorFcm
import com.google.ik_sdk.interstitial.AdapterShowPriorityComparatorQ0 as AdapterShowPriorityComparatorDayTag
import com.google.ik_sdk.interstitial.AdapterShowPriorityComparatorR as AdapterShowPriorityComparatorStart
import java.util.Locale

/**
 * Picks the adapters for the first ads and hands them to [InterstitialAdLauncher]
 * @param listener The callback for ad loading events
 * @param localDtos Locally stored ad data, matched against today's date
 */
internal class LoadFirstAdsCoroutine2(
	private val listener: FirstAdsLoadCallback,
	private val localDtos: List<IKSdkDataOpLocalDto>?,
) {
	suspend fun loadFirstAds() {
		// Premium users get USER_PREMIUM before any data is read or loaded.
		if (!PremiumChecker.canShowAds()) {
			this.listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
			return
		}
		// A local entry matches only if its validDate string equals this day/month/four-digit-year
		// text exactly.
		val now = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis()) ?: ""

		// Only the first local entry for today that is labelled inter and has adapters is used. A
		// null localDtos or no match leaves this null, so the local step is skipped.
		val localAdapters: List<IKAdapterDto>? = localDtos
			?.firstOrNull {
				now == it.validDate && !it.adapters.isNullOrEmpty() && it.label == "inter"
			}
			?.adapters

		// When this is disabled, control goes straight to the day-tag check.
		if (NotificationIconResolver.isEnabled()) {
			InterstitialAdLauncher.log("loadFirstAds") { "check feature_fcm_start" }
			InterstitialAdLauncher.prepareData()
			// A null sdkData or adapter list gives null here, which falls through the same way an
			// empty list does.
			val remote =
				InterstitialAdLauncher.sdkData
					?.adapters
					?.filter { it.enable && it.label == "feature_fcm_start" }
					?.sortedWith(AdapterShowPriorityComparatorFcm())
			if (!remote.isNullOrEmpty()) {
				InterstitialAdLauncher.log("loadFirstAds") { "load feature_fcm_start" }
				InterstitialAdLauncher.loadAds(remote, this.listener)
				return
			}
		}

		InterstitialAdLauncher.log("loadFirstAds") { "check day tag" }
		InterstitialAdLauncher.prepareData()
		// Keeps enabled remote adapters whose label ActivityTracker accepts as today's day tag.
		val remoteForDayTag =
			InterstitialAdLauncher.sdkData?.adapters
				?.filter { it.enable && ActivityTracker.isTodayDayTag(it.label) }
				?.sortedWith(AdapterShowPriorityComparatorDayTag())
		if (!remoteForDayTag.isNullOrEmpty()) {
			InterstitialAdLauncher.log("loadFirstAds") { "load day tag" }
			InterstitialAdLauncher.loadAds(remoteForDayTag, this.listener)
			return
		}

		// Local adapters are passed on as they are, without the enable filter or sorting applied
		// to the remote lists.
		if (!localAdapters.isNullOrEmpty()) {
			InterstitialAdLauncher.log("loadFirstAds") { "load local inter" }
			InterstitialAdLauncher.loadAds(localAdapters, this.listener)
			return
		}

		InterstitialAdLauncher.log("loadFirstAds") { "check start" }
		InterstitialAdLauncher.prepareData()
		// Without any sdk data nothing is loaded and NO_DATA_TO_LOAD_AD is reported
		val sdkData = InterstitialAdLauncher.sdkData ?: return this.listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
		// Last source. If it is empty, NO_DATA_TO_LOAD_AD is reported, the same as for missing sdk
		// data.
		val remoteStart =
			sdkData.adapters
				?.filter { it.enable && it.label == "start" }
				?.sortedWith(AdapterShowPriorityComparatorStart())
		if (remoteStart.isNullOrEmpty()) {
			InterstitialAdLauncher.log("loadFirstAds") { "no data to load" }
			this.listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
			return
		}
		InterstitialAdLauncher.log("loadFirstAds") { "load start" }
		InterstitialAdLauncher.loadAds(remoteStart, this.listener)
	}
}
