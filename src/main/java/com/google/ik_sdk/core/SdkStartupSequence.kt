/*
 * Runs startup steps that depend on whether ActivityTracker has recorded any activity yet. With no
 * activities recorded, notification icon handling is turned off. On devices that IKUtils reports
 * as Chinese, the device handler, banner preload and AdManager start also run, with errors caught.
 */
package com.google.ik_sdk.core

import com.google.ik_sdk.ads4.ChineseDeviceHandler
import com.google.ik_sdk.banner.BannerInlineController as BannerAdRouter
import com.google.ik_sdk.interstitial.AdManager
import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class SdkStartupSequence(private val scope: CoroutineScope) {
    suspend fun run() {
        if (ActivityTracker.activityMap.isEmpty()) {
            NotificationIconResolver.setEnabled(false)
        }
        try {
            if (!IKUtils.isChineseDevice()) return
            if (ActivityTracker.activityMap.isEmpty()) {
                ChineseDeviceHandler.handle()
                BannerAdRouter.preloadControllers()
                AdManager.start()
            }
        } catch (_: Throwable) {}
    }
}
