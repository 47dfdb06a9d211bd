package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import android.util.Log
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.showNativeAd
import com.google.ik_sdk.tracking.AdEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The state and the containers of an ad widget: [adContainer] shows the loading shimmer while an ad
 * loads, [adViewLayout] holds the shown ad. It keeps the placement, the format shown, the listeners
 * and the shown ad ([ccAdView]), and releases the ad when its lifecycle ends.
 */
open class IKWidgetAdViewCore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val workScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Holds the shown ad view. */
    var adViewLayout: FrameLayout? = FrameLayout(context)
    /** Holds the loading shimmer. */
    var adContainer: FrameLayout? = FrameLayout(context)
    val loadingAdLayout: FrameLayout? get() = adContainer

    /** The shimmer layout the app gave, -1 for the format's default one. */
    var mLoadingAdLayout: Int = -1
    /** The native layout the app gave for this placement, and the one kept from the last show. */
    var mAdLayout: IkmWidgetAdLayout? = null
    var tempAdLayout: IkmWidgetAdLayout? = null
    var nativeTemplate: IKNativeTemplate? = null

    /** The placement (screen) this widget shows. */
    var adId: String = ""
    val widgetId: String get() = adId
    val placement: String get() = adId
    val screenName: String get() = adId
    var currentScreenName: String
        get() = adId
        set(value) { adId = value }
    val adUnitId: String get() = adId
    var mCurrentAdFormat: String = ""

    var isLoading: Boolean = false
    var isShowing: Boolean = false
    /** Whether an ad was shown here (View.isShown is the view's own visibility). */
    @get:JvmName("isAdShown")
    @set:JvmName("setAdShown")
    var isShown: Boolean = false
    @get:JvmName("getRecallFlag")
    var isRecall: Boolean = false

    fun isRecall(): Boolean = isRecall

    /** The app's listener, and the one a recall adds. */
    var adClickListener: AdClickListener? = null
    var secondaryListener: AdClickListener? = null
    val listener: AdClickListener? get() = adClickListener
    val adListener: AdClickListener? get() = adClickListener
    val clickListener: AdClickListener? get() = adClickListener

    /** The ad shown now; it is released when another replaces it or the widget is destroyed. */
    @set:JvmName("assignCcAdView")
    var ccAdView: IKSdkBaseLoadedAd? = null
        set(value) {
            if (field !== value) field?.destroyObject()
            field = value
        }

    fun setCcAdView(ad: IKSdkBaseLoadedAd?) {
        ccAdView = ad
    }

    /** The config of the last show, kept for a recall. */
    var lastDto: IKSdkProdWidgetDetailDto? = null

    init {
        addView(adViewLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(adContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** False while a load was asked to show no loading layout. */
    var shimmerEnabled: Boolean = true

    /** Shows the loading shimmer of [format] (the app's layout when it gave one), unless disabled. */
    fun showShimmer(format: IKAdFormat) {
        if (!shimmerEnabled) return
        uiScope.launch { ShowShimmerBlock(this@IKWidgetAdViewCore, format)() }
    }

    fun hideShimmer() {
        showLogD("hideShimmer", HideShimmerStart)
        adContainer?.removeAllViews()
    }

    /** Releases the ad shown before a new one. */
    fun destroyOldAd() {
        ccAdView = null
    }

    /** Releases the shown ad and empties the widget. */
    fun destroyAd() {
        destroyOldAd()
        adViewLayout?.removeAllViews()
        adContainer?.removeAllViews()
        isShowing = false
        isShown = false
    }

    fun isAdLoaded(): Boolean = ccAdView != null || isShown

    /** Keeps [dto] so that the widget can show its placement again. */
    fun autoReload(dto: IKSdkProdWidgetDetailDto) {
        lastDto = dto
    }

    /** Releases the ad and stops the widget's work when [lifecycle] is destroyed. */
    fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyAd()
                uiScope.coroutineContext.cancelChildren()
                workScope.coroutineContext.cancelChildren()
            }
        })
    }

    fun showLogD(tag: String, message: () -> String) = log(tag, message)

    fun log(tag: String, message: () -> String) = Companion.log(tag, message)

    companion object {
        fun log(tag: String, message: () -> String) {
            Log.d("IkmWidgetAdView", "$tag: ${message()}")
        }

        fun showLog(tag: String, message: () -> String) = log(tag, message)

        fun showLog(tag: String, message: String) = log(tag) { message }

        fun autoReload(view: IKWidgetAdViewCore, dto: IKSdkProdWidgetDetailDto) = view.autoReload(dto)
    }

    /**
     * One turn of the widget's reload (AutoReloadLoop): after [reloadTime] ms it shows its placement
     * again as a recall; no time, or a widget off screen, stops the reload.
     */
    suspend fun checkReload(reloadTime: Long) {
        if (reloadTime <= 0 || !isAttachedToWindow) return showLogD("checkReload", CheckReloadStop)
        showLogD("reloadAd", ReloadAdDelayLog)
        delay(reloadTime)
        if (!isAttachedToWindow) return showLogD("reloadAd", ReloadAdStopLog)
        showLogD("reloadAd", ReloadAdStartLog)
        isRecall = true
        isLoading = true
        runReCallLoadAd(this)
    }

    /** The native format: the app's native layout, or the one kept from the last show, is required. */
    internal fun showNativeNormal(screen: String, listener: AdClickListener, dto: IKSdkProdWidgetDetailDto) {
        showShimmer(IKAdFormat.NATIVE)
        mCurrentAdFormat = IKAdFormat.NATIVE.value
        AdEvents.trackAdShow("native", "pre_show", screen)
        val layout = mAdLayout ?: tempAdLayout
        if (layout == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
            return
        }
        mAdLayout = layout
        NativeAdController.showNativeAd(screen, this, layout, dto, NativeNormalAdListener(this, dto, listener, screen))
    }
}
