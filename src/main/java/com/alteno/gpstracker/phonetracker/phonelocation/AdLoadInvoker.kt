/*
 * Wraps an ad load as a no-argument callback. On invoke it casts owner by kind: 0 means a
 * BaseActivity, and any other value means a BaseFragment. It then makes the ad view visible and
 * either re-requests an ad that is already loaded, or binds the view to the owner's lifecycle and
 * starts a first load with the owner type's hiding listener.
 */
package com.alteno.gpstracker.phonetracker.phonelocation

import app.util.visible
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment

class AdLoadInvoker(
    val adView: IkmWidgetAdView,
    val owner: Any,       // BaseActivity or BaseFragment receiver
    val adType: Int,
    val adLayout: IkmWidgetAdLayout,
    val screen: String,
    val kind: Int,        // 0 = Activity, else = Fragment
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner as BaseActivity
                adView.visible()
                // attachLifecycle is reached only when no ad is loaded yet, so a repeat call just
                // re-requests the ad with a null listener.
                if (adView.isAdLoaded()) adView.reCallLoadAd(null)
                else {
                    adView.attachLifecycle(activity.lifecycle)
                    adView.loadAd(adType, adLayout, screen, BaseActivity.NativeAdHideListener(adView))
                }
            }
            else -> {
                val fragment = owner as BaseFragment<*>
                adView.visible()
                if (adView.isAdLoaded()) adView.reCallLoadAd(null)
                else {
                    adView.attachLifecycle(fragment.lifecycle)
                    adView.loadAd(adType, adLayout, screen, BaseFragment.HidingAdCallback(adView))
                }
            }
        }
    }
}
