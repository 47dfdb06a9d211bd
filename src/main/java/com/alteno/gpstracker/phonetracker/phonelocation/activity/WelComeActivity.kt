/*
 * A welcome screen that logs a screen_active analytics event, lays its content out behind a
 * transparent status bar with dark icons, and sends taps on its two option rows to
 * WelcomeOptionClickListener with codes 0 and 1. It then builds a native ad in the same way as the
 * feedback screen. The WELCOME_NATIVE_BOTTOM id chooses the button placement, the button color and
 * the ad request.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView

import app.ui.binding.WelcomeBinding
import ads2.AdHelper
import analytics.AnalyticsTracker

import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class WelComeActivity : BaseActivity() {
    private lateinit var binding: WelcomeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sends the event name followed by key/value pairs that identify this as the welcome
        // screen.
        AnalyticsTracker.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "welcome_screen"
        )

        val window = window
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // This assignment replaces the flags set just above and adds the light-status-bar flag,
        // which makes status bar icons dark on the transparent bar.
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // On Android 11 and later, the same edge-to-edge layout and dark status bar icons are also
        // requested through setDecorFitsSystemWindows and the WindowInsetsController. The
        // systemUiVisibility flags above are deprecated from that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }

        // Both rows share one listener class, and the integer tells it which row was tapped.
        binding.llAddFriend.setOnClickListener(WelcomeOptionClickListener(this, 0))
        binding.llShareCode.setOnClickListener(WelcomeOptionClickListener(this, 1))

        // Any exception thrown while inflating or wiring the ad is caught, so the welcome screen
        // still shows without an ad.
        try {
            val inflater = LayoutInflater.from(this)
            val adView = inflater.inflate(
                MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_welcome_layout),
                null,
                false
            ) as? IkmWidgetAdLayout
            val topButton = adView?.findViewById<TextView>(R.id.custom_call_to_action_top)
            val bottomButton = adView?.findViewById<TextView>(R.id.custom_call_to_action)
            manageBtnPosition(topButton, bottomButton, AdHelper.WELCOME_NATIVE_BOTTOM)
            adView?.setTitleView(adView.findViewById<TextView>(R.id.custom_headline))
            adView?.setBodyView(adView.findViewById<TextView>(R.id.custom_body))
            // The value "top" selects the upper call-to-action button; any other value selects the
            // lower one.
            val ctaPosition = ctaPositionForScreen(AdHelper.WELCOME_NATIVE_BOTTOM)
            adView?.setCallToActionView(
                if (ctaPosition == "top")
                    adView.findViewById<TextView>(R.id.custom_call_to_action_top)
                else
                    adView.findViewById<TextView>(R.id.custom_call_to_action)
            )
            adView?.setIconView(adView.findViewById<ImageView>(R.id.custom_app_icon))
            adView?.setMediaView(adView.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            // If the cast above produced null, this throws and control passes to the catch.
            setButtonColor(adView!!, AdHelper.WELCOME_NATIVE_BOTTOM)

            // The shimmer layout comes from the same configured layout value as the ad itself, so
            // the placeholder matches the ad that replaces it.
            showWidgetAd(adsView = binding.adsView, layoutShimmer = MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_welcome_layout), adWidgetLayout = adView, adId = AdHelper.WELCOME_NATIVE_BOTTOM)
        } catch (e: Exception) {
        }
    }
}
