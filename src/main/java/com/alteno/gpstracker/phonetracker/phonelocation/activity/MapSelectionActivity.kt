/*
 * Lets the user pick a map type: default, satellite, terrain or hybrid. onCreate loads a native ad
 * into the ads container, tints the four radio buttons by checked state, and checks the one
 * matching the saved MAP_TYPE preference. It then gives each row, each radio button, the done
 * button and the back button its own MapTypeClickListener with a distinct number from 0 to 9. The
 * ad step runs in its own try block, so a failure there does not stop the map type setup after it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.ui.binding.MapSettingsBinding
import app.util.PrefsManager

class MapSelectionActivity : BaseActivity() {

    lateinit var binding: MapSettingsBinding

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MapSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window resizes when the soft keyboard opens instead of being panned.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        MyApplication.hideNavigationbar(this)
        try {
            val adsView =
                binding.adsView
            val inflater = LayoutInflater.from(this@MapSelectionActivity)
            // MyApplication chooses the ad layout for the map type screen. If the inflated root is
            // not an ad layout, the cast gives null and the !! below throws into the empty catch.
            val adLayout =
                inflater.inflate(
                    MyApplication.instance!!.layoutget(
                        MyApplication.instance!!.native_map_type_layout
                    ), null, false
                ) as? IkmWidgetAdLayout
            manageBtnPosition(
                adLayout?.findViewById<TextView>(R.id.custom_call_to_action_top),
                adLayout?.findViewById<TextView>(R.id.custom_call_to_action),
                AdHelper.NATIVE_MAPTYPE_SCREEN
            )
            adLayout?.setTitleView(adLayout?.findViewById<TextView>(R.id.custom_headline))
            adLayout?.setBodyView(adLayout?.findViewById<TextView>(R.id.custom_body))
            // The call-to-action view is the top button only when ctaPositionForScreen reports
            // "top" for this screen; otherwise it is the bottom one.
            adLayout?.setCallToActionView(
                if (ctaPositionForScreen(AdHelper.NATIVE_MAPTYPE_SCREEN) == "top")
                    adLayout?.findViewById<TextView>(R.id.custom_call_to_action_top)
                else
                    adLayout?.findViewById<TextView>(R.id.custom_call_to_action)
            )
            adLayout?.setIconView(adLayout?.findViewById<ImageView>(R.id.custom_app_icon))
            adLayout?.setMediaView(adLayout?.findViewById<IkmWidgetMediaView>(R.id.custom_media))
            setButtonColor(adLayout!!, AdHelper.NATIVE_MAPTYPE_SCREEN)
            showWidgetAd(
                adsView,
                MyApplication.instance!!.layoutgetShimer(
                    MyApplication.instance!!.native_map_type_layout
                ), adLayout, AdHelper.NATIVE_MAPTYPE_SCREEN
            )
        } catch (e: Exception) {
        }
        val window = window
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.card_mid_night_blue_color)


        // A state list uses the first entry whose states match. An unchecked button therefore gets
        // header_text_color_30 and a checked one gets navigation_selected.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            resources.getColor(R.color.header_text_color_30),
            resources.getColor(R.color.navigation_selected)
        )

        val rbColorStateList = ColorStateList(states, colors)

// Apply tint to all RBs
        binding.rbDefaultMapViewDisplay.setButtonTintList(rbColorStateList)
        binding.rbSatelliteMapViewDisplay.setButtonTintList(rbColorStateList)
        binding.rbTerrainMapViewDisplay.setButtonTintList(rbColorStateList)
        binding.rbHybridMapViewDisplay.setButtonTintList(rbColorStateList)
        // Any saved value other than satellite, terrain or hybrid checks the default button; this
        // includes the fallback "default" when nothing is stored. Each branch sets all four
        // buttons, so exactly one ends up checked whatever their starting state.
        if (PrefsManager.getInstance(this).getString("MAP_TYPE","default").equals("satellite")) {
            binding.rbDefaultMapViewDisplay.isChecked = false
            binding.rbSatelliteMapViewDisplay.isChecked = true
            binding.rbTerrainMapViewDisplay.isChecked = false
            binding.rbHybridMapViewDisplay.isChecked = false
        } else if (PrefsManager.getInstance(this).getString("MAP_TYPE","default").equals("terrain")) {
            binding.rbDefaultMapViewDisplay.isChecked = false
            binding.rbSatelliteMapViewDisplay.isChecked = false
            binding.rbTerrainMapViewDisplay.isChecked = true
            binding.rbHybridMapViewDisplay.isChecked = false
        } else if (PrefsManager.getInstance(this).getString("MAP_TYPE","default").equals("hybrid")) {
            binding.rbDefaultMapViewDisplay.isChecked = false
            binding.rbSatelliteMapViewDisplay.isChecked = false
            binding.rbTerrainMapViewDisplay.isChecked = false
            binding.rbHybridMapViewDisplay.isChecked = true
        } else {
            binding.rbDefaultMapViewDisplay.isChecked = true
            binding.rbSatelliteMapViewDisplay.isChecked = false
            binding.rbTerrainMapViewDisplay.isChecked = false
            binding.rbHybridMapViewDisplay.isChecked = false
        }
        // Rows take 0 to 3 and their radio buttons take 4 to 7, in the same order. A row and its
        // button therefore pass different numbers, for example 1 for the satellite row and 5 for
        // its radio button. Done passes 8 and back passes 9.
        binding.llDefaultMapViewDisplay.setOnClickListener(MapTypeClickListener(this, DEFAULT_VALUE))
        binding.llSatelliteMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 1))
        binding.llTerrainMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 2))
        binding.llHybridMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 3))
        binding.rbDefaultMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 4))
        binding.rbSatelliteMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 5))
        binding.rbTerrainMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 6))
        binding.rbHybridMapViewDisplay.setOnClickListener(MapTypeClickListener(this, 7))
        binding.btnDoneViewDisplay.setOnClickListener(MapTypeClickListener(this, 8))
        binding.ivBackViewDisplay.setOnClickListener(MapTypeClickListener(this, 9))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
