/*
 * Handles a tap on one row of the language list, either on the row itself (clickType 0) or on its
 * radio button (any other value); both paths run the same steps. It logs analytics events and
 * toggles the row's selected flag in the activity's language models. It then restyles the row's
 * views to match, records the position, refreshes the button state and redraws the list. Depending
 * on a remote status value, the first selection made on the screen can also preload and show a
 * native ad.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

/**
 * position indexes activity.getLocaleLanguageModels(), and holder must be the view holder bound to
 * that position, because the model and the holder's views are changed together.
 */
class LanguageItemClickListener(
    private val activity: LanguageSelectionActivity,
    private val position: Int,
    private val holder: LanguageSelectionActivity.LanguageAdapter.LanguageViewHolder,
    private val adapter: LanguageSelectionActivity.LanguageAdapter,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> { // Item click
                if (MyApplication.instance != null) {
                    MyApplication.instance!!.EventRegister(
                        "lfo_click_language",
                        Bundle()
                    )
                }
                val sharedPreferences = activity.getSharedPreferences(
                    "gpslocation_pref",
                    Context.MODE_PRIVATE
                )
                // The first-time event is logged on every tap as long as pref_key_first_load is
                // absent from gpslocation_pref; this listener never writes that key.
                if (!sharedPreferences.contains("pref_key_first_load")) {
                    if (MyApplication.instance != null) {
                        MyApplication.instance!!.EventRegister(
                            "First_Time_Lang_Screen",
                            Bundle()
                        )
                    }
                }
                // Tapping an already selected row clears it, and any other tap marks it selected.
                // The text colour is the same in both cases, so only the radio button and the
                // row's selected state show the change.
                if (activity.getLocaleLanguageModels()!![position].isIs_Selected()) {
                    holder.binding!!.rbEnglishViewDisplay.isChecked = false
                    activity.getLocaleLanguageModels()!![position].setIs_Selected(false)
                    holder.binding!!.rlMainLanguageViewDisplay.isSelected = false
                    holder.binding!!.tvLanguageNameViewDisplay
                        .setTextColor(activity.resources.getColor(R.color.header_text_color))
                } else {
                    activity.getLocaleLanguageModels()!![position].setIs_Selected(true)
                    holder.binding!!.rbEnglishViewDisplay.isChecked = true
                    holder.binding!!.rlMainLanguageViewDisplay.isSelected = true
                    holder.binding!!.tvLanguageNameViewDisplay
                        .setTextColor(activity.resources.getColor(R.color.header_text_color))
                    // isLangugeSelected works as a once-per-screen latch. It is set true after the
                    // first selection whether or not the ad was shown, so later selections skip
                    // this block.
                    if (activity.isLangugeSelected() == false) {
                        Log.e(
                            "TAG",
                            "onBindViewHolder languageReloadNativeStatusGet item: " + MyApplication.instance!!
                                .languageReloadNativeStatusGet()
                        )
                        // Example: a status of "1" preloads and shows the native ad, while "0" or
                        // any other value only sets the latch.
                        if (MyApplication.instance!!
                                .languageReloadNativeStatusGet() == "1"
                        ) {
                            AdHelper.preloadNativeLanguge1()
                            activity.showNativeLanguageAd()
                        }
                        activity.setLangugeSelected(true)
                    }
                }
                // The position is recorded on both select and deselect, so after a deselect it
                // still points at this row.
                activity.setSelectedPosition(position)
                activity.setEnableButton()
                // The first tap switches pop ads off when the screen was not opened from settings.
                // Once popAdsEnabled returns false, this block is skipped.
                if (activity.popAdsEnabled() && !activity.isFromSettings) {
                    activity.setPopAds(false)
                    activity.setPopAdsEnabled(false)
                }
                // Redraws every row, not only this one, so the other rows are rebound against the
                // updated models too.
                this.adapter.notifyDataSetChanged()
            }
            else -> { // Radio Button click
                // Unlike the item branch, this branch reads MyApplication.instance with !! and
                // throws if it is null.
                MyApplication.instance!!
                    .EventRegister("lfo_click_language", Bundle())

                val sharedPreferences = activity.getSharedPreferences(
                    "gpslocation_pref",
                    Context.MODE_PRIVATE
                )
                if (!sharedPreferences.contains("pref_key_first_load")) {
                    MyApplication.instance!!
                        .EventRegister("First_Time_Lang_Screen", Bundle())
                }

                if (activity.getLocaleLanguageModels()!![position].isIs_Selected()) {
                    holder.binding!!.rbEnglishViewDisplay.isChecked = false
                    activity.getLocaleLanguageModels()!![position]
                        .setIs_Selected(false)
                    holder.binding!!.rlMainLanguageViewDisplay.isSelected = false
                    holder.binding!!.tvLanguageNameViewDisplay
                        .setTextColor(activity.resources.getColor(R.color.header_text_color))
                } else {
                    activity.getLocaleLanguageModels()!![position]
                        .setIs_Selected(true)
                    holder.binding!!.rbEnglishViewDisplay.isChecked = true
                    holder.binding!!.rlMainLanguageViewDisplay.isSelected = true
                    holder.binding!!.tvLanguageNameViewDisplay
                        .setTextColor(activity.resources.getColor(R.color.header_text_color))
                    if (activity.isLangugeSelected() == false) {
                        Log.e(
                            "TAG",
                            "onBindViewHolder languageReloadNativeStatusGet radio: " + MyApplication.instance!!
                                .languageReloadNativeStatusGet()
                        )
                        if (MyApplication.instance!!
                                .languageReloadNativeStatusGet() == "1"
                        ) {
                            AdHelper.preloadNativeLanguge1()
                            activity.showNativeLanguageAd()
                        }
                        activity.setLangugeSelected(true)
                    }
                }
                activity.setSelectedPosition(position)
                activity.setEnableButton()
                if (activity.popAdsEnabled() && !activity.isFromSettings) {
                    activity.setPopAds(false)
                    activity.setPopAdsEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
