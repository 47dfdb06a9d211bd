/*
 * Reports whether the ad config repository has a production detail for a screen and ad format.
 * Interstitial and reward formats use their own lookups. The widget formats share one lookup,
 * which is passed the same format. Any other format, or a missing repository, gives null, and the
 * function returns false.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

suspend fun checkWidgetAdAvailable(
        adsType: IKAdFormat,
        screenName: String
): Boolean {
    // The safe call on getAdConfigRepository() turns a null repository into a null detail for
    // every branch, so the function returns false before any config is read.
    val detail: Any? = when(adsType) {
        IKAdFormat.INTER -> {
            IKSdkController.getAdConfigRepository()?.getProdInterDetail(screenName)
        }
        IKAdFormat.NATIVE ->  {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.NATIVE)
        }

        IKAdFormat.NATIVE_BANNER ->  {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.NATIVE_BANNER)
        }
        IKAdFormat.BANNER ->  {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.BANNER)
        }
        IKAdFormat.REWARD -> {
            IKSdkController.getAdConfigRepository()?.getProdRewardDetail(screenName)
        }
        IKAdFormat.BANNER_INLINE -> {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.BANNER_INLINE)
        }
        IKAdFormat.MREC -> {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.MREC)
        }
        IKAdFormat.NATIVE_FULL -> {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.NATIVE_FULL)
        }
        IKAdFormat.BANNER_COLLAPSE -> {
            IKSdkController.getAdConfigRepository()?.getProdWidgetDetailByFormat(screenName, IKAdFormat.BANNER_COLLAPSE)
        }
        else -> null
    }

    // Only the presence of the detail counts. A format outside the listed branches, such as one
    // that reaches else, always returns false.
    return detail != null


}
