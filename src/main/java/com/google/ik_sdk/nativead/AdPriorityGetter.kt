/*
 * Second sort key when choosing the ad to show; adPriority may be null.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

val AdPriorityGetter: (IKSdkBaseLoadedAd) -> Int? = { it.adPriority }
