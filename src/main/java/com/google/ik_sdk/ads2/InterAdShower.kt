package com.google.ik_sdk.ads2

import android.widget.TextView
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.interstitial.AdManager
import com.google.ik_sdk.interstitial.LoadAdLabelCallback
import com.google.ik_sdk.interstitial.loadInterstitialCoroutine
import com.google.ik_sdk.interstitial.LogCustomStart
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Tries to load an interstitial within a time limit and show it over the first tracked activity,
 * falling back to the full-screen native ad when loading fails or times out. show takes the limit
 * from remote config, enables the launcher, logs the start and runs the load on
 * Dispatchers.Default. On success it passes the same activity, widgets and label to
 * InterAdCallback2, so a later show failure takes the same fallback.
 */
class InterAdShower(
    private val activity: IkmInterAdActivity,
    private val walf: IkmWALF?,
    private val widgetView: IkmWidgetAdView?,
    private val countDownText: TextView
) {
    suspend fun show() {
        // Handed to LoadResultListener, which completes it with the load outcome.
        val loadResult = CompletableDeferred<Boolean>()
        val remoteConfig = AdConfigRepository.getInstance()
        // A missing repository, config entry or value gives 4000 ms.
        val timeoutMs = remoteConfig
            ?.getCustomNCLDetail("ik_native_ct_op")
            ?.timeOutLoad
            ?: 4000L

        val loaded = withTimeoutOrNull(timeoutMs) {
            val loadCallback = LoadAdLabelCallback(LoadResultListener(loadResult))
            AdManager.interstitialLauncher.setEnabled(true)
            AdManager.logCustom("loadAdLabel", LogCustomStart())
            withContext(Dispatchers.Default) { loadInterstitialCoroutine(loadCallback) }
        }

        // Both a timeout (null) and false fall through to the native fallback below.
        if (loaded == true) {
            // firstOrNull passes null when no activity is tracked.
            IKSdkController.showInterstitialAdCoreCustom(
                ActivityTracker.activities.values.firstOrNull(),
                "ik_native_ct_it",
                InterAdCallback2(
                    activity = activity,
                    walf = walf,
                    widgetView = widgetView,
                    countDownText = countDownText
                ),
                false
            )
            return
        }

        // Not loaded in time: show the full-screen native ad instead
        walf?.let {
            // Skipped entirely when walf or widgetView is null.
            widgetView?.loadAdFSCore(it, "ik_native_ct_it", InterAdListener(activity, countDownText))
        }
    }
}
