/*
 * Loads a fallback ad into a widget. It first checks premium status, then looks up a fallback
 * config using a screen-specific key and, failing that, a shared key. It then sets the resolved
 * screen name on the core and sends the request to a banner, inline/MREC, collapse, native or
 * native-banner show path, chosen by the config's adFormat. A wrapping listener keeps the core's
 * isShown and isLoading flags in step, records tracking events and passes callbacks on to the
 * caller's listener. Every failure after the premium check goes through that wrapper, and an
 * unrecognised adFormat runs a fallback block on the main dispatcher.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import android.view.View
import com.google.ik_sdk.banner.AdServiceLocator
import com.google.ik_sdk.banner.BannerAdRouter
import com.google.ik_sdk.banner.BannerCollapseController
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.showNativeAd
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

/**
 * Changes the core's state flags and layout while a load runs; the caller's listener only gets
 * callbacks passed on from the wrapper.
 */
internal class LoadAdCoreB1Block(
    private val core: IKWidgetAdViewCore,
    private val listener: AdClickListener,
    private val format: IKAdFormat,
    private val screenName: String,
) {
    /**
     * The screen name is set on core and pre_show is tracked before the visibility and config
     * checks, so both happen even when one of those checks then fails.
     */
    suspend operator fun invoke() {
        // Premium users get USER_PREMIUM straight on the caller's listener, so core flags and
        // show_failed tracking are left untouched.
        if (!PremiumChecker.canShowAds()) {
            core.log("loadAdCoreB1", PremiumFailLog(format, screenName))
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM)); return
        }

        // Backup screen config for the format, falling back to the shared backup slot
        suspend fun getDetailDto(): IKSdkProdWidgetDetailDto? {
            // Example: screenName "home" with BANNER_COLLAPSE tries "home_bup_cl", then
            // "backup_banner_cl". Any other requested format yields null, which later fails with
            // NO_SCREEN_ID_AD.
            return when (format) {
                IKAdFormat.BANNER_INLINE, IKAdFormat.MREC -> {
                    val detail =
                        AdConfigRepository.getInstance()?.getProdWidgetDetail(screenName + "_bup_inline")
                            ?: AdConfigRepository.getInstance()?.getProdWidgetDetail("backup_banner_inline")
                    detail
                }

                IKAdFormat.BANNER_COLLAPSE -> {
                    val detail =
                        AdConfigRepository.getInstance()?.getProdWidgetDetail(screenName + "_bup_cl")
                            ?: AdConfigRepository.getInstance()?.getProdWidgetDetail("backup_banner_cl")
                    detail
                }

                else -> null
            }
        }

        val detailDto = getDetailDto()
        // With no config found, "backup_banner" is the name used for logging, tracking and
        // core.currentScreenName.
        val screenNew = detailDto?.screenName ?: "backup_banner"
        core.log("loadAdCoreB1", ScreenNameLog(format, screenNew))
        core.currentScreenName = screenNew
        AdEvents.trackAdShow("widget", "pre_show", screenNew)
        // Every show path below reports through this wrapper, so flag updates and tracking happen
        // in one place whatever ad type is shown.
        val adListener = object : AdClickListener {
            override fun onAdShowed() {
                core.isShown = true
                core.isLoading = false
                listener.onAdShowed()
                AdEvents.trackAdShow("widget", "showed", screenNew)
                core.log("loadAdCoreB1") {
                    "format: $format, screenNew: $screenNew onAdShowed"
                }
            }

            // In recall mode isShown stays as it was, so an ad already on screen is not marked
            // hidden. The failure is posted to the main dispatcher, while onAdShowed calls the
            // caller's listener on the current thread.
            override fun onAdShowFail(error: IKAdError) {
                if (!core.isRecall()) {
                    core.isShown = false
                }
                core.isLoading = false
                core.uiScope.launchSupervised(Dispatchers.Main) {
                    listener?.onAdShowFail(error)
                }
                AdEvents.trackAdShow(
                    "widget",
                    "show_failed",
                    screenNew,
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
                core.log("loadAdCoreB1") {
                    "format: $format, screenNew: $screenNew onAdShowFail error: $error"
                }
            }

            override fun onAdClick() {
                listener.onAdClick()
                core.log("loadAdCoreB1", AdClickLog(format, screenNew))
            }
        }
        // Only GONE stops the load; an INVISIBLE widget still goes ahead.
        if (core.visibility == View.GONE) {
            adListener.onAdShowFail(
                IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE)
            );return
        }
        if (detailDto == null) {
            adListener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
            ); return
        }

        // A null enable counts as disabled, as does false.
        if (detailDto.enable != true) {
            adListener.onAdShowFail(
                IKAdError(IKSdkErrorCode.DISABLE_SHOW)
            ); return
        }

        // Old ad views are cleared before the shimmer is shown, so it never sits on top of a stale
        // ad.
        core.adViewLayout?.removeAllViews()
        core.log("loadAdCoreB1", ScreenDtoLog(format, screenNew, detailDto))
        val adFormat = detailDto.adFormat
        // The branch follows the config's adFormat string, not the requested format, so a collapse
        // request can end up served by a plain banner config.
        when (adFormat) {
            IKAdFormat.BANNER.value -> {
                core.showShimmer(IKAdFormat.BANNER)
                core.mCurrentAdFormat = "banner"
                AdEvents.trackAdShow("banner", "pre_show", screenNew)
                AdServiceLocator.showBannerDefault(
                    screenNew,
                    core,
                    detailDto,
                    BannerShowListener(core, detailDto, adListener, screenNew)
                )
            }

            // MREC configs reuse the inline shimmer, the inline format label and the inline
            // router.
            IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
                core.showShimmer(IKAdFormat.BANNER_INLINE)
                core.mCurrentAdFormat = "banner_inline"
                AdEvents.trackAdShow("banner_inline", "pre_show", screenNew)
                BannerAdRouter.requestBannerAd(
                    screenNew,
                    core,
                    detailDto,
                    BannerInlineShowListener(core, detailDto, adListener, screenNew)
                )
            }

            IKAdFormat.BANNER_COLLAPSE.value -> {
                core.showShimmer(IKAdFormat.BANNER_COLLAPSE)
                core.mCurrentAdFormat = "banner_collapse"
                AdEvents.trackAdShow("banner_collapse", "pre_show", screenNew)
                BannerCollapseController.showCollapse(
                    screenNew,
                    core,
                    detailDto,
                    BannerCollapseShowListener(core, adListener, screenNew)
                )
            }

            // This path sets no shimmer, format label or tracking here; core.showNativeNormal is
            // left to handle them.
            IKAdFormat.NATIVE.value -> {
                core.showNativeNormal(screenNew, adListener, detailDto)
            }

            IKAdFormat.NATIVE_BANNER.value -> {
                core.showShimmer(IKAdFormat.NATIVE_BANNER)
                core.mCurrentAdFormat = "native_banner"
                AdEvents.trackAdShow("native", "pre_show", screenNew)
                core.nativeTemplate = IKNativeTemplate.BANNER_LAYOUT
                // Uses the current mAdLayout if there is one, else tempAdLayout, and stores the
                // choice back in mAdLayout so later shows use it.
                val layout = core.mAdLayout ?: core.tempAdLayout
                if (layout == null) {
                    val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                    AdEvents.trackAdShow(
                        "native",
                        "show_failed",
                        screenNew,
                        "error_code" to error.code.toString(),
                        "message" to error.message
                    )
                    // This failure is tracked twice: once here under "native" and again by the
                    // wrapper under "widget".
                    adListener.onAdShowFail(
                        error
                    ); return
                }
                core.mAdLayout = layout
                NativeAdController.showNativeAd(
                    screenNew,
                    core,
                    layout,
                    detailDto,
                    NativeShowListener(core, detailDto, adListener, screenNew)
                )
            }

            else -> {
                // Also reached when adFormat is null or does not match any value above.
                core.log("loadAdCoreB1", UnknownFormatLog(format, screenNew))
                core.uiScope.launchSupervised(Dispatchers.Main) {
                    NativeFallbackBlock(adListener)()
                }
            }
        }
    }
}
