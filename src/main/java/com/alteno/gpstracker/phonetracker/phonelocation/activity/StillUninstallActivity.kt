/*
 * Shows an uninstall-survey screen made of a native ad and three controls, each given an
 * UninstallPromptClickListener that differs only by its integer argument. onCreate first preloads
 * the ad for UNINSTALL_SURVEY_NATIVE, then builds and shows the ad view, then wires the controls.
 * Any failure while building the ad is swallowed, so the controls are still wired.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.ui.binding.ActivityStillUninstallBinding
import ads2.AdHelper

/**
 * Screen with a native ad, the reasons survey and three buttons (UninstallPromptClickListener).
 */
class StillUninstallActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; any access before that throws.
     */
    lateinit var binding: ActivityStillUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStillUninstallBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        window.setStatusBarColor(
                ContextCompat.getColor(
                    this, R.color.card_mid_night_blue_color
                )
            )

        try {
            // Preloading happens before the view is built, so showWidgetAd below has a request to
            // draw from.
            IKSdkController.preloadNativeAd(AdHelper.UNINSTALL_SURVEY_NATIVE, null)
            val adsView = binding.adsView
            val newView: IkmWidgetAdLayout? = LayoutInflater.from(this).inflate(
                MyApplication.getInstance()!!.layoutget(
                    MyApplication.getInstance()!!.native_uninstall_survey_layout
                ), null, false
            ) as? IkmWidgetAdLayout
            val customCallToActionTop: TextView? = newView?.findViewById(R.id.custom_call_to_action_top)
            val customCallToAction: TextView? = newView?.findViewById(R.id.custom_call_to_action)

            manageBtnPosition(
                customCallToActionTop,
                customCallToAction,
                AdHelper.UNINSTALL_SURVEY_NATIVE
            )

            newView?.setTitleView(newView.findViewById<TextView>(R.id.custom_headline))
            newView?.setBodyView(newView.findViewById<TextView>(R.id.custom_body))

            // "top" registers custom_call_to_action_top as the call-to-action, and any other value
            // registers custom_call_to_action.
            newView?.setCallToActionView(
                if (ctaPositionForScreen(AdHelper.UNINSTALL_SURVEY_NATIVE) == "top") {
                    newView.findViewById<TextView>(R.id.custom_call_to_action_top)
                } else {
                    newView.findViewById<TextView>(R.id.custom_call_to_action)
                }
            )

            newView?.setIconView(newView.findViewById<ImageView>(R.id.custom_app_icon))
            newView?.setMediaView(newView.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            // The !! throws if inflation did not yield an IkmWidgetAdLayout; the catch below then
            // skips showWidgetAd and the screen shows no ad.
            setButtonColor(newView!!, AdHelper.UNINSTALL_SURVEY_NATIVE)

            showWidgetAd(
                adsView, MyApplication.getInstance()!!.layoutgetShimer(
                    MyApplication.getInstance()!!.native_uninstall_survey_layout
                ), newView, AdHelper.UNINSTALL_SURVEY_NATIVE
            )
        } catch (_: Exception) {
        }


        // Cancel keeps the app (home), back returns to the uninstall screen, and Uninstall asks for a
        // reason before the app's settings page.
        binding.btnCancel.setOnClickListener(UninstallPromptClickListener(this, 0))
        binding.ivBack.setOnClickListener(UninstallPromptClickListener(this, 1))
        binding.btnUninstall.setOnClickListener(UninstallPromptClickListener(this, 2))

    }
}
