/*
 * Shows the help screen, with five clickable views and a native ad. onCreate inflates the binding
 * and logs the open event. It then hands each view a HelpUsClickListener built from this activity
 * and an index. After that it builds an IkmWidgetAdLayout from a layout the application picks,
 * registers the layout's text, icon and media views, and passes it to showWidgetAd for the adsView
 * container. Any exception during ad setup is caught and ignored, so the screen still opens
 * without an ad.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import ads2.AdHelper
import app.ui.binding.HelpUsBinding
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import androidx.core.content.ContextCompat

class HelpUsSupportActivity : BaseActivity() {
    companion object {
        /**
         * Base for the listener indexes: the five views get DefaultState plus 0 through 4, so
         * changing this value shifts every index.
         */
        const val DefaultState = 0
    }

    /**
     * Assigned at the start of onCreate, before anything reads it.
     */
    lateinit var binding: HelpUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HelpUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance()!!.EventRegister("help_us_screen_open", Bundle())
        window.statusBarColor=
            ContextCompat.getColor(
                this,
                com.gps.locationtracker.phonetracker.phonefinder.location.R.color.card_mid_night_blue_color
            )

        // Each view gets its own listener instance; the only difference between them is the index,
        // from 0 for this card up to 4 for the back icon.
        binding.cvAddFriendAccountViewDisplay.setOnClickListener(HelpUsClickListener(this, DefaultState))
        binding.cvSecurityCode.setOnClickListener(HelpUsClickListener(this, DefaultState + 1))
        binding.cvCreateNewGroup.setOnClickListener(HelpUsClickListener(this, DefaultState + 2))
        binding.cvJoinGroup.setOnClickListener(HelpUsClickListener(this, DefaultState + 3))
        binding.ivBackViewDisplay.setOnClickListener(HelpUsClickListener(this, DefaultState + 4))


        // If inflation does not yield an IkmWidgetAdLayout, netl is null and the netl!! below
        // throws; the catch swallows it and adsView gets no ad.
        try {
            val nativeAdWidget = binding.adsView
            val inflate = LayoutInflater.from(this)


            // The layout resource comes from layoutget for native_information_guide_layout, and
            // as? turns a root of another type into null instead of throwing.
            val netl = inflate.inflate(
                MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_information_guide_layout),
                null,
                false
            ) as? IkmWidgetAdLayout

            var ctaView = netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_call_to_action)
            var ctaViewTop = netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_call_to_action_top)
            // Both call-to-action views go to manageBtnPosition before either is registered with
            // the ad layout.
            manageBtnPosition(ctaViewTop,ctaView,AdHelper.INFORMATION_GUIDE_NATIVE)

            netl?.setTitleView(netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_headline))
            netl?.setBodyView(netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_body))
            ctaView = netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_call_to_action)
            ctaViewTop = netl?.findViewById<TextView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_call_to_action_top)
            // A position of exactly "top" registers the top button; any other value registers the
            // lower one.
            netl?.setCallToActionView(
                if (ctaPositionForScreen(AdHelper.INFORMATION_GUIDE_NATIVE) == "top") ctaViewTop else ctaView
            )
            netl?.setIconView(netl?.findViewById<ImageView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_app_icon))
            netl?.setMediaView(netl?.findViewById<IkmWidgetMediaView>(com.gps.locationtracker.phonetracker.phonefinder.location.R.id.custom_media))

            setButtonColor(netl!!, AdHelper.INFORMATION_GUIDE_NATIVE)

            // The shimmer layout is resolved with the same key as the ad layout, so placeholder
            // and ad match.
            showWidgetAd(
                nativeAdWidget,
                MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_information_guide_layout),
                netl,
                AdHelper.INFORMATION_GUIDE_NATIVE
            )

        } catch (e: java.lang.Exception) {
        }
        // Same colour as the earlier assignment, applied again after the ad setup.
        window.statusBarColor=
            ContextCompat.getColor(
                this,
                com.gps.locationtracker.phonetracker.phonefinder.location.R.color.card_mid_night_blue_color
            )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
