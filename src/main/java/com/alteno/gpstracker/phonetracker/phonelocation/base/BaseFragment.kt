/*
 * Gives view-binding fragments a fixed setup order and helpers for native ads. onCreateView
 * inflates the subclass binding. onViewCreated then runs init() and addListener(), and registers a
 * BackPressCallback that routes Back to the onBackPressedDispatcher() hook. showIntroNativeAds
 * builds a custom ad layout: it chooses the top or bottom call-to-action from per-screen
 * MyApplication settings, tints both buttons, loads the ad with a shimmer and hides the container
 * on failure. Both showWidgetAd overloads go through checkNativeAdsShown, which waits up to 30
 * seconds for the container to be on screen before loading and hides it if it never appears.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdClickListener
import app.util.gone
import app.util.visible
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Lớp cơ sở cho tất cả Fragment, cung cấp cấu trúc chung cho:
 *
 * - Khởi tạo ViewBinding.
 * - Xử lý quảng cáo native, shimmer, và các callback liên quan.
 *
 * @param T Kiểu của ViewBinding dành riêng cho Fragment.
 *
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * These wrap the app.util gone/visible extensions so that the view is passed as an argument.
     */
    private fun gone(view: View?) = view.gone()
    private fun visible(view: View?) = view.visible()


    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Set in onAttach, so it is ready before init() runs in onViewCreated.
     */
    lateinit var fragmentContext: Context

    // Abstract Methods dành cho các lớp con
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    /**
     * Called from onViewCreated after binding exists and before addListener().
     */
    abstract fun init()
    abstract fun addListener()

    // Lifecycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned root becomes the fragment's view, so binding must be set before any
        // lifecycle step that uses it.
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: subclasses set up views in init() before addListener() wires them, and
        // the back callback is added last.
        init()
        addListener()

        // Sử dụng BackPressCallback riêng biệt
        val backPressCallback = BackPressCallback(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view holds one callback, not a growing stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    /**
     * Returns null for any screen outside the six listed and whenever MyApplication.instance is
     * null; for example, NATIVE_ONBOARD2_SCREEN yields native_onboard2_cta_position.
     */
    fun ctaPositionForScreen(screen: String): String? {
        return when (screen) {
            AdHelper.NATIVE_ONBOARD1_SCREEN -> MyApplication.instance?.native_onboard1_cta_position
            AdHelper.NATIVE_ONBOARD2_SCREEN -> MyApplication.instance?.native_onboard2_cta_position
            AdHelper.NATIVE_ONBOARD3_SCREEN -> MyApplication.instance?.native_onboard3_cta_position
            AdHelper.NATIVE_ONBOARD4_SCREEN -> MyApplication.instance?.native_onboard4_cta_position
            AdHelper.QUESTION_NATIVE_1 -> MyApplication.instance?.native_question_1_cta_position
            AdHelper.QUESTION_NATIVE_2 -> MyApplication.instance?.native_question_2_cta_position
            else -> null  // Default to null for other screens
        }
    }


    /** The same step with the ad view as the first argument, as the onboarding pages call it. */
    @JvmName("showIntroNativeAdsOn")
    fun showIntroNativeAds(adView: IkmWidgetAdView, screen: String, shimerLayout: Int, adLayout: Int) =
        adView.showIntroNativeAds(screen, shimerLayout, adLayout)

    /**
     * The receiver is the container view; it is shown at once and hidden again if loading fails.
     */
    fun IkmWidgetAdView.showIntroNativeAds(
        screen: String,
        shimerLayout: Int = R.layout.layout_custom_admob_11_shimer,
        adLayout: Int = R.layout.layout_custom_admob_11,
    ) {
        // With no context, the elvis branch at the end hides the container.
        this.context?.let { context ->
            visible(this)
            val inflater = LayoutInflater.from(context)
            // The layout is inflated without a parent and is handed to loadAd below.
            val adView = inflater.inflate(adLayout, null, false) as IkmWidgetAdLayout

            val ctaTop = adView.findViewById<TextView?>(R.id.custom_call_to_action_top)
            val ctaBottom = adView.findViewById<TextView?>(R.id.custom_call_to_action)

            // This map holds the same screen-to-position lookup as ctaPositionForScreen; the
            // visibility here and the callToActionView chosen below must agree, so a change to one
            // must be made in both.
            val ctaPositions = mapOf(
                AdHelper.NATIVE_ONBOARD1_SCREEN to MyApplication.instance?.native_onboard1_cta_position,
                AdHelper.NATIVE_ONBOARD2_SCREEN to MyApplication.instance?.native_onboard2_cta_position,
                AdHelper.NATIVE_ONBOARD3_SCREEN to MyApplication.instance?.native_onboard3_cta_position,
                AdHelper.NATIVE_ONBOARD4_SCREEN to MyApplication.instance?.native_onboard4_cta_position,
                AdHelper.QUESTION_NATIVE_1 to MyApplication.instance?.native_question_1_cta_position,
                AdHelper.QUESTION_NATIVE_2 to MyApplication.instance?.native_question_2_cta_position
            )

            // Only the exact string "top" selects the top button; null, an unknown screen or any
            // other value gives the bottom one.
            if (ctaPositions[screen] == "top") {
                ctaTop?.visibility = View.VISIBLE
                ctaBottom?.visibility = View.GONE
            } else {
                ctaTop?.visibility = View.GONE
                ctaBottom?.visibility = View.VISIBLE
            }

            adView.apply {
                titleView = findViewById<TextView>(R.id.custom_headline)
                bodyView = findViewById<TextView>(R.id.custom_body)
                // The view registered as the call-to-action is the same one made visible above.
                callToActionView = if (ctaPositionForScreen(screen) == "top") {
                    findViewById<TextView>(R.id.custom_call_to_action_top)
                } else {
                    findViewById<TextView>(R.id.custom_call_to_action)
                }

                mediaView = findViewById<IkmWidgetMediaView>(R.id.custom_media)
                iconView = findViewById<ImageView>(R.id.custom_app_icon)
            }

            // Both buttons are tinted whichever one is visible, so adLayout must contain both ids.
            val btnCta: TextView = adView.findViewById(R.id.custom_call_to_action)
            val btnCtaTop: TextView = adView.findViewById(R.id.custom_call_to_action_top)

            // This default stays for screens with no case below and when parsing fails.
            var buttonColor = Color.parseColor("#174DFF")

            // Each screen's colour string should be in a form Color.parseColor accepts, such as
            // "#RRGGBB" or "#AARRGGBB"; a missing or unparsable one keeps the default.
            try {
            // A screen not in the six cases skips the when, leaving the default.
            when (screen) {
                AdHelper.NATIVE_ONBOARD1_SCREEN -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_onboard1_cta_color)
                }
                AdHelper.NATIVE_ONBOARD2_SCREEN -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_onboard2_cta_color)
                }
                AdHelper.NATIVE_ONBOARD3_SCREEN -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_onboard3_cta_color)
                }
                AdHelper.NATIVE_ONBOARD4_SCREEN -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_onboard4_cta_color)
                }
                AdHelper.QUESTION_NATIVE_1 -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_question_1_cta_color)
                }
                AdHelper.QUESTION_NATIVE_2 -> {
                    buttonColor = Color.parseColor(MyApplication.instance?.native_question_2_cta_color)
                }
            }
            } catch (e: Exception) {
                // On failure only a log is written; buttonColor still holds its last value, the
                // default.
                Log.e("TAG", "setButtonColor: invalid colour for $screen", e)
            }


            Log.e("TAG", "setButtonColor: $buttonColor", )

            // valueOf gives one colour for every button state.
            btnCta.backgroundTintList = ColorStateList.valueOf(buttonColor)
            btnCtaTop.backgroundTintList = ColorStateList.valueOf(buttonColor)

            // On failure the listener hides the container (this@showIntroNativeAds), not the
            // inflated layout.
            this.loadAd(
                shimerLayout,
                adView,
                screen,
                object : AdClickListener {
                    override fun onAdShowFail(error: IKAdError) {
                        // The label is needed because inside the object expression, this is the
                        // listener.
                        gone(this@showIntroNativeAds)
                    }

                    override fun onAdShowed() {}
                }
            )

        } ?: gone(this)
    }

    /**
     * Nothing happens for a null adView; otherwise the ad loads without shimmer only once the view
     * is on screen, and the view is hidden if that takes over 30 seconds.
     */
    fun showWidgetAd(adView: IkmWidgetAdView?, screen: String) {
        adView?.let {
            checkNativeAdsShown(
                lifecycleScope,
                adView,
                {
                    adView.loadAd(showShimmer = false, adListener = object : AdClickListener {
                        override fun onAdShowFail(error: IKAdError) {
                            gone(adView)
                            Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.message}")
                            Log.e("NativeAd", "onAdShowFail -> $screen code -> ${error.code}")
                        }

                        override fun onAdShowed() {
                            Log.e("NativeAd", "onAdShowed -> $screen")
                        }
                    })
                }, // Khi quảng cáo hiển thị
                { gone(adView) })
        }
    }
    /**
     * Same gating as above, but loads into the given shimmer layout and prebuilt
     * IkmWidgetAdLayout.
     */
    fun showWidgetAd(adView: IkmWidgetAdView?, layout: Int, adLayout: IkmWidgetAdLayout, screen: String) {
        adView?.let {
            checkNativeAdsShown(
                lifecycleScope,
                adView,
                {
                    adView?.loadAd(layout, adLayout, screen, object : AdClickListener {
                        override fun onAdShowFail(error: IKAdError) {
                            gone(adView)
                        }

                        override fun onAdShowed() {}
                    })
                }, // Khi quảng cáo hiển thị
                { gone(adView) })
        }
    }

    /**
     * Polls adView.isShown once a second. A view that appears at 2.5 s is seen at the 3 s check
     * and onShown runs. One still hidden at 30 s makes withTimeoutOrNull return null, and
     * onNotShown runs. With lifecycleScope, destroying the lifecycle cancels the job, so neither
     * callback runs.
     */
    fun checkNativeAdsShown(
        scope: CoroutineScope,
        adView: View,
        onShown: () -> Unit,
        onNotShown: () -> Unit
    ) {
        scope.launch {
            // The block yields true on success, and the timeout yields null.
            val result = withTimeoutOrNull(30000L) {
                while (!adView.isShown) {
                    delay(1000L) // Kiểm tra mỗi giây
                }
                true // Trả về khi quảng cáo đã hiển thị
            }

            // Comparing with true sends the null timeout result to onNotShown.
            if (result == true) {
                onShown()
            } else {
                onNotShown()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0x0000
    }

    /**
     * BackPressCallback is enabled, so it consumes Back and the activity's default handling does
     * not run; a subclass that keeps this empty override makes Back do nothing.
     */
    open fun onBackPressedDispatcher() {}

    /** Hides the ad view when its ad fails to show (AdLoadInvoker's load on a fragment). */
    class HidingAdCallback(private val adView: IkmWidgetAdView) : AdClickListener {
        override fun onAdShowed() {}
        override fun onAdClick() {}
        /**
         * This hides the view given to the constructor, which may differ from the view the ad
         * loaded into.
         */
        override fun onAdShowFail(error: IKAdError) = adView.gone()
    }

    /** The same, logging the screen's outcome (NativeAdLoader's load on a fragment). */
    class LoggingAdListener(private val adView: IkmWidgetAdView, private val screen: String) : AdClickListener {
        override fun onAdShowed() {
            Log.e("NativeAd", "onAdShowed -> $screen")
        }

        override fun onAdClick() {}

        override fun onAdShowFail(error: IKAdError) {
            // Unlike showWidgetAd's listener, this logs the error message but not the error code.
            adView.gone()
            Log.e("NativeAd", "onAdShowFail -> $screen error -> ${error.message}")
        }
    }
}
