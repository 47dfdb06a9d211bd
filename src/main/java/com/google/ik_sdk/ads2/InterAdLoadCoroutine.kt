/*
 * Sets up an interstitial screen. It reads a close delay from the ad config, starts a coroutine
 * that unlocks closing after that delay, and starts a countdown timer on the activity. It then
 * inflates the native ad layout, binds its sub-views and launches InterAdShower on the activity's
 * lifecycle scope. The delay is held in one Ref.LongRef that is shared by delayedCloseText and
 * CountDownLabelTimer. The function suspends until the delayed-close child ends, or until it is
 * cancelled.
 */
package com.google.ik_sdk.ads2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import res.DimenIds
import res.LayoutIds
import res.ViewIds

suspend fun CoroutineScope.loadInterAd(
    textClose: TextView?, activityInterHolder: IkmInterAdActivity
) {
    // The delay is boxed so the delayed-close coroutine and the countdown timer receive the same
    // holder.
    val timeDelay: Ref.LongRef = Ref.LongRef()
    val configAdNCL: IKSdkCustomNCLDetailDto? =
        AdConfigRepository.instance?.getCustomNCLDetail("ik_native_ct_it")
    // Close delay in milliseconds, never shorter than 11 seconds
    timeDelay.element = configAdNCL?.timeOutClose ?: 11000L
    // For example, a configured 5000 becomes 11000, a null config or null timeOutClose also gives
    // 11000, and 15000 is kept as is.
    if (timeDelay.element < 11000L) timeDelay.element =
        11000L

    // This is a child of the receiver scope and runs alongside the setup below; cancelling that
    // scope cancels it too.
    val job = launch {
        delayedCloseText(timeDelay, textClose, activityInterHolder)
    }
    // The starting label uses whole seconds minus one: 11000 gives 11 - 1 = 10, and 15500 gives 15
    // - 1 = 14 through integer division.
    textClose?.text = (timeDelay.element / 1000 - 1).toString()
    // The timer is stored on the activity so other code, such as loadPlaygapAppKey, can cancel it.
    activityInterHolder.timer = CountDownLabelTimer(timeDelay, textClose, activityInterHolder)
    activityInterHolder.timer?.start()

    val containerAds =
        activityInterHolder.findViewById<IkmWidgetAdView>(ViewIds.interAd_containerAds)

    // The layout is inflated without a parent, so the layout params of its root are not applied
    // here.
    val customView = LayoutInflater.from(activityInterHolder.applicationContext)
        .inflate(LayoutIds.layout_native_full, null, false)

    // If the root is not an IkmWALF, the as? cast gives null, the binding below is skipped and
    // null is handed to InterAdShower.
    val ctInterAdView: IkmWALF? = customView as? IkmWALF

    containerAds?.enableFullView()
    // Binds the plain, Por, Por2 and Square variants by id; any id absent from the layout leaves
    // its field null.
    ctInterAdView?.run {
        titleView =
            findViewById<TextView>(ViewIds.custom_headline)
        bodyView = findViewById<TextView>(ViewIds.custom_body)
        callToActionView =
            findViewById<TextView>(ViewIds.custom_call_to_action)
        iconView = findViewById<ImageView>(ViewIds.custom_app_icon)
        mediaView = findViewById<IkmWidgetMediaView>(ViewIds.custom_media)
        storeView = findViewById<TextView>(ViewIds.custom_store)
        starRatingView =
            findViewById<TextView>(ViewIds.custom_rate)
        titleViewPor =
            findViewById<TextView>(ViewIds.custom_headlinePor)
        bodyViewPor = findViewById<TextView>(ViewIds.custom_bodyPor)
        callToActionViewPor =
            findViewById<TextView>(ViewIds.custom_call_to_actionPor)
        iconViewPor =
            findViewById<ImageView>(ViewIds.custom_app_iconPor)
        mediaViewPor =
            findViewById<IkmWidgetMediaView>(ViewIds.custom_mediaPor)
        titleViewPor2 =
            findViewById<TextView>(ViewIds.custom_headlinePor2)
        bodyViewPor2 =
            findViewById<TextView>(ViewIds.custom_bodyPor2)
        callToActionViewPor2 =
            findViewById<TextView>(ViewIds.custom_call_to_actionPor2)
        iconViewPor2 =
            findViewById<ImageView>(ViewIds.custom_app_iconPor2)
        storeViewPor2 =
            findViewById<TextView>(ViewIds.custom_storePor2)
        starRatingViewPor2 =
            findViewById<TextView>(ViewIds.custom_ratePor2)
        titleViewSquare =
            findViewById<TextView>(ViewIds.custom_headlineSquare
            )
        bodyViewSquare =
            findViewById<TextView>(ViewIds.custom_bodySquare)
        callToActionViewSquare =
            findViewById<TextView>(ViewIds.custom_call_to_actionSquare)
        iconViewSquare =
            findViewById<ImageView>(ViewIds.custom_app_iconSquare)
        mediaViewSquare =
            findViewById<IkmWidgetMediaView>(ViewIds.custom_mediaSquare)
        storeViewSquare =
            findViewById<TextView>(ViewIds.custom_storeSquare)
        starRatingViewSquare =
            findViewById<TextView>(ViewIds.custom_rateSquare)
        containerNor =
            findViewById<View>(ViewIds.custom_containerAds)
        containerPor =
            findViewById<View>(ViewIds.custom_containerAdsPor)
        containerSquare =
            findViewById<View>(ViewIds.custom_containerAdsSquare)
        customAnimateView =
            findViewById<View>(ViewIds.custom_actionContainerPor)
        customAnimateView2 =
            findViewById<View>(ViewIds.custom_actionContainerPor2)
        isMute = false
        mediaView?.setMediaAdjustViewBounds(true)
        enableClickOutside()
        // The icon radius falls back to 0 when resources is null.
        roundIconValue = activityInterHolder.resources?.getDimensionPixelOffset(DimenIds.sdk_icon_round) ?: 0
    }

    containerAds?.isEnableShimmer = false

    // The loading view is shown here; InterAdListener.onAdShowed hides it again.
    activityInterHolder.findViewById<View>(ViewIds.interAd_loadingAds)?.visibility =
        View.VISIBLE

    val textAded =
        activityInterHolder.findViewById<TextView>(ViewIds.interAd_timeAdText)

    // This runs on the lifecycle scope, not the receiver scope, so it is not a child of this call
    // and the join below does not wait for it.
    activityInterHolder.lifecycleScope.launch {
        InterAdShower(
            activityInterHolder, ctInterAdView, containerAds, textAded
        ).show()
    }

    // Returns only after the clamped delay of at least 11000 ms has passed, or earlier if the
    // child is cancelled.
    job.join()
}
