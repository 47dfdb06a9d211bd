package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.FullScreenAdListenerWrapper
import com.google.ik_sdk.nativead.NativeFullEventTracker
import com.google.ik_sdk.nativead.showAdFailure
import com.google.ik_sdk.nativead.showNativeAd
import com.google.ik_sdk.tracking.AdEvents
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's ad widget, the view that the app's layouts place where an ad shows. The placement's
 * widget config (read from the database) decides the format: banner, inline banner or MREC,
 * collapsible banner, native or native banner. (This is the widget with its public API; it replaces
 * IkmWidgetAdView.kt, the bare view, once the SDK set is in the build.)
 */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IKWidgetAdViewCore(context, attrs, defStyleAttr) {

    /** Loads and shows the ad of [screen]; [listener] hears whether it showed. */
    fun loadAd(screen: String, listener: AdClickListener?) {
        adId = screen
        loadAd(true, listener)
    }

    /** Same, with the app's loading layout [shimmer] and native layout [adLayout]. */
    fun loadAd(@LayoutRes shimmer: Int, adLayout: IkmWidgetAdLayout, screen: String, listener: AdClickListener?) {
        mLoadingAdLayout = shimmer
        mAdLayout = adLayout
        loadAd(screen, listener)
    }

    /** Loads the placement this widget was given before; [showShimmer] false shows no loading layout. */
    fun loadAd(showShimmer: Boolean = true, adListener: AdClickListener? = null) {
        adClickListener = adListener
        isRecall = false
        isLoading = true
        shimmerEnabled = showShimmer
        uiScope.launch(SupervisorJob()) {
            if (!PremiumChecker.isAllowed()) {
                log("loadAd") { "screen: $adId loadAd cancel, user premium" }
                SdkAdListener(this@IkmWidgetAdView, adId).onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launch
            }
            AdEvents.trackAdShow("widget", "pre_show", adId)
            showAdFlow(SdkAdListener(this@IkmWidgetAdView, adId), adId)
        }
    }

    /** Shows the full-screen native ad of [screen] in [adLayout] (an IkmWALF). */
    fun loadAdFS(adLayout: IkmWidgetAdLayout, screen: String, listener: AdClickListener?) =
        loadAdFSCore(adLayout, screen, listener)

    fun loadAdFSCore(adLayout: IkmWidgetAdLayout, screen: String, listener: AdClickListener?) {
        adId = screen
        adClickListener = listener
        mAdLayout = adLayout
        isLoading = true
        val sdkListener = SdkAdListener(this, screen)
        uiScope.launch(SupervisorJob()) {
            if (!PremiumChecker.isAllowed()) {
                sdkListener.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
                return@launch
            }
            mCurrentAdFormat = IKAdFormat.NATIVE_FULL.value
            showShimmer(IKAdFormat.NATIVE_FULL)
            AdEvents.trackAdShow("native_full", "pre_show", screen)
            val dto = loadConfigDto(screen) ?: IKSdkProdWidgetDetailDto(screen, IKAdFormat.NATIVE_FULL.value)
            // The full-screen native config's ads, else (FullScreenAdCallback) a preloaded native ad.
            val fsListener = FsAdShowListener(this@IkmWidgetAdView, sdkListener, screen)
            showAdFailure(screen, this@IkmWidgetAdView, adLayout, NativeFullEventTracker(fsListener), dto, FullScreenAdListenerWrapper(fsListener), fsListener)
        }
    }

    /** Whether a load shows the loading layout; a full-screen host turns it off before loading. */
    var isEnableShimmer: Boolean
        get() = shimmerEnabled
        set(value) { shimmerEnabled = value }

    /** Lets the shown ad and its loading layout fill the widget's height too (full-screen native). */
    fun enableFullView() {
        listOf(adViewLayout, adContainer).forEach {
            it?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    /** Shows the splash banner of this widget's placement; [listener] hears whether it showed. */
    fun loadSAWAd(listener: AdClickListener?) {
        adClickListener = listener
        isLoading = true
        uiScope.launch(SupervisorJob()) { loadSAWAdCore() }
    }

    /** Shows this widget's placement again (a screen came back); [listener] replaces the app's one when given. */
    fun reCallLoadAd(listener: AdClickListener?) {
        listener?.let { adClickListener = it }
        isRecall = true
        isLoading = true
        uiScope.launch(SupervisorJob()) { runReCallLoadAd(this@IkmWidgetAdView) }
    }

    internal fun bannerShowCallback(dto: IKSdkProdWidgetDetailDto, listener: SdkAdListener, screen: String) =
        BannerAdListener(this, dto, listener, screen)

    internal fun bannerInlineShowCallback(dto: IKSdkProdWidgetDetailDto, listener: SdkAdListener, screen: String) =
        BannerInlineAdListener(this, dto, listener, screen)

    internal fun collapseShowCallback(listener: SdkAdListener, screen: String) =
        BannerCollapseAdListener(this, listener, screen)

    /** Keeps this loaded ad as the one shown in the widget's [space] (the format it shows as). */
    internal fun IKSdkBaseLoadedAd.bindToAdView(space: String) {
        hideShimmer()
        mCurrentAdFormat = space
        ccAdView = this
    }

    /** Releases the ad shown now, before another one is bound. */
    internal fun unbindView() = destroyOldAd()

    internal fun nativeBannerShowCallback(dto: IKSdkProdWidgetDetailDto, listener: SdkAdListener, screen: String) =
        NativeAdListener(this, dto, listener, screen)

    /** The app's listener hears the display show's outcome (showWithDisplayAdViewCore). */
    internal suspend fun onAdShowFailUi(error: IKAdError) = IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowFail1(this, error)

    internal suspend fun onAdShowedUi() = IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowed1(this)
}
