/*
 * Builds the welcome screen. It inflates the binding, sends a screen_active analytics event,
 * colours the status bar, and attaches click listeners to the three option rows and the next
 * button. It then inflates a native ad layout chosen through the application instance and binds
 * its headline, body, call-to-action, icon and media views by id. Finally it passes that view to
 * showWidgetAd with the binding's ads container and a shimmer layout. Any exception during the ad
 * setup is caught, so the rest of onCreate is unaffected.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.onboarding.newonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ads2.AdHelper
import app.onboarding.WelcomeClickListener
import app.ui.binding.NewWelcomeBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import analytics.AnalyticsTracker

class NewWelcomeActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    var contentLayout: LinearLayout? = null
    var pendingText = ""
    var isInitialized = false
    lateinit var binding: NewWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "welcome_screen")
        )

        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        // Each of the three option rows gets its own listener built with INITIAL_INDEX (0), while
        // the next button below gets 1.
        listOf(
            binding.llConnectWithOther,
            binding.llConnectedByOther,
            binding.llSkipForNow
        ).forEach {
            it.setOnClickListener(WelcomeClickListener(this, INITIAL_INDEX))
        }


        binding.btnNext.setOnClickListener(WelcomeClickListener(this, 1))

        try {
            val shimmerContainer = binding.adsView
            val inflater = LayoutInflater.from(this@NewWelcomeActivity)
            // The layout resource comes from the application's welcome native layout setting.
            // Inflating with a null parent and attachToRoot false leaves the view detached until
            // showWidgetAd places it.
            val inflatedView = inflater.inflate(
                MyApplication.getInstance()!!
                    .layoutget(MyApplication.getInstance()!!.getNative_welcome_layout()),
                null,
                false
            )
            // This safe cast yields null if the root is not an IkmWidgetAdLayout. The lookups
            // below then return null, and the !! at setButtonColor throws into the catch, so no ad
            // is set up.
            val nativeAdView = inflatedView as? IkmWidgetAdLayout
            val topButton = nativeAdView?.findViewById<TextView>(
                R.id.custom_call_to_action_top
            )
            val bottomButton = nativeAdView?.findViewById<TextView>(
                R.id.custom_call_to_action
            )
            manageBtnPosition(
                topCtaView = topButton,
                bottomCtaView = bottomButton,
                screenName = AdHelper.WELCOME_NATIVE_BOTTOM
            )
            nativeAdView?.titleView =
                nativeAdView?.findViewById<TextView>(R.id.custom_headline)

            nativeAdView?.bodyView =
                nativeAdView?.findViewById<TextView?>(R.id.custom_body)

            // Only one of the two call-to-action views becomes clickable: the top one when this
            // screen's position is "top", the bottom one for any other value.
            nativeAdView?.callToActionView =
                if (ctaPositionForScreen(AdHelper.WELCOME_NATIVE_BOTTOM) == "top")
                    nativeAdView?.findViewById<TextView>(R.id.custom_call_to_action_top)
                else
                    nativeAdView?.findViewById<TextView>(R.id.custom_call_to_action)
            nativeAdView?.iconView =
                nativeAdView?.findViewById<ImageView?>(R.id.custom_app_icon)

            nativeAdView?.mediaView =
                nativeAdView?.findViewById<IkmWidgetMediaView?>(R.id.custom_media)

            setButtonColor(nativeAdView!!,AdHelper.WELCOME_NATIVE_BOTTOM)
            // The shimmer layout is looked up from the same welcome layout setting as the ad
            // layout.
            showWidgetAd(
                shimmerContainer, MyApplication.getInstance()!!
                    .layoutgetShimer(MyApplication.getInstance()!!.getNative_welcome_layout()),nativeAdView,AdHelper.WELCOME_NATIVE_BOTTOM

            )

        } catch (e: Exception) {
        }
    }

}
