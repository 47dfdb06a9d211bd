/*
 * Builds the preload failure text with the NO_DATA_TO_LOAD_AD error code appended.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

val PreloadFailMessage: () -> String =
	{ "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
