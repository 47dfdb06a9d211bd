/*
 * Shows the uninstall screen together with a native ad. onCreate colors the status bar, preloads
 * the UNINSTALL_NATIVE ad and inflates the ad layout that MyApplication resolves from
 * native_uninstall_layout. It then assigns the layout's title, body, call-to-action, icon and
 * media views and passes the layout with a shimmer layout to showWidgetAd. Any exception during ad
 * setup is swallowed, so the click listeners are still attached afterwards. Pressing back opens
 * MainActivity and finishes this activity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.ui.binding.UninstallBinding
import ads2.AdHelper
import androidx.core.content.ContextCompat

class UninstallActivity : BaseActivity() {
    private lateinit var binding: UninstallBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)

        try {
            // Preload the native ad
            run {
                IKSdkController.preloadNativeAd(AdHelper.UNINSTALL_NATIVE, null)

                val container = binding.adsView

                val inflater = LayoutInflater.from(this)

                val view = inflater.inflate(



                    MyApplication.getInstance()!!.layoutget(MyApplication.getInstance()!!.native_uninstall_layout), null, false)
                // as? gives null for any other view type. The !! passed to setButtonColor then
                // throws, and the catch below skips the rest of the ad setup.
                val ikmWidgetAdLayout = view as? IkmWidgetAdLayout

                // manageBtnPosition receives both call-to-action candidates for this ad key;
                // either one is null when the cast above failed.
                manageBtnPosition(ikmWidgetAdLayout?.findViewById<TextView>(R.id.custom_call_to_action_top), ikmWidgetAdLayout?.findViewById<TextView>(R.id.custom_call_to_action), AdHelper.UNINSTALL_NATIVE)

                ikmWidgetAdLayout?.let {
                    it.titleView = it.findViewById<TextView>(R.id.custom_headline)
                    it.bodyView = it.findViewById<TextView>(R.id.custom_body)
                    // Only one button is registered as the call-to-action view: the top one when
                    // ctaPositionForScreen returns top, otherwise the bottom one.
                    it.callToActionView = if (ctaPositionForScreen(AdHelper.UNINSTALL_NATIVE) == "top") it.findViewById<TextView>(R.id.custom_call_to_action_top) else it.findViewById<TextView>(R.id.custom_call_to_action)
                    it.iconView = it.findViewById<ImageView>(R.id.custom_app_icon)
                    it.mediaView = it.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                }
                setButtonColor(ikmWidgetAdLayout!!, AdHelper.UNINSTALL_NATIVE)
                val shimmer = MyApplication.getInstance()!!.layoutgetShimer(MyApplication.getInstance()!!.native_uninstall_layout)
                showWidgetAd(container, shimmer, ikmWidgetAdLayout, AdHelper.UNINSTALL_NATIVE)
            }
        } catch (e: Exception) {
            // Ad setup failures are ignored
        }




        // Listener codes are DEFAULT_VALUE (0) for the back arrow, 1 for the location-permission
        // button and 2 for the uninstall button.
        binding.ivBack.setOnClickListener(UninstallClickListener(this, DEFAULT_VALUE))
        binding.btnCheckLocationPermission.setOnClickListener(UninstallClickListener(this, 1))
        binding.btnUninstall.setOnClickListener(UninstallClickListener(this, 2))
    }

    override fun onBackPressed() {
        // Back always starts MainActivity and finishes this screen, instead of returning to
        // whatever screen was below it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
