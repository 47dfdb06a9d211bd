/*
 * Shows a list of app languages, marks the one saved in preferences, and then moves on to the next
 * screen. The saved code under "select_language" is read from PrefsManager and applied as the
 * resource locale, once in attachBaseContext and again in onCreate. onCreate builds
 * localeLanguageModels through setupLanguageList and then lets setSelectedLanguage pick
 * selectedPosition. This order matters because the selection search runs over that list.
 * LanguageAdapter reads both the list and selectedPosition at bind time, and the click listeners
 * get this activity so that they can reach them and navigateToNextScreen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageRowBinding
import app.ui.binding.LanguageSettingsBinding
import app.util.PrefsManager
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.LocaleLanguageModel
import com.alteno.gpstracker.phonetracker.phonelocation.onboarding.OnBordingActivity
import analytics.AnalyticsTracker
import java.util.Locale

class LanguageSelectionActivity : BaseActivity() {

    /**
     * Null until onCreate inflates the layout; several methods dereference it with !!, so they
     * must not run earlier.
     */
    var binding: LanguageSettingsBinding? = null
    var appPreferences: PrefsManager? = null
    /**
     * Language code saved under "select_language", falling back to "en" when the key is absent.
     */
    private var selectedLanguage: String? = null
    @JvmField
    var isLangugeSelected = false
    var isFromSettings = false
    @JvmField
    var localeLanguageModels: ArrayList<LocaleLanguageModel> = ArrayList()
    @JvmField
    var selectedPosition = -1
    @JvmField
    var popAds = true
    fun isLangugeSelected() = isLangugeSelected
    fun setLangugeSelected(selected: Boolean) { isLangugeSelected = selected }
    fun getLocaleLanguageModels() = localeLanguageModels
    fun setSelectedPosition(position: Int) { selectedPosition = position }
    fun popAdsEnabled() = popAds
    fun setPopAds(enabled: Boolean) { popAds = enabled }
    fun setPopAdsEnabled(enabled: Boolean) { popAds = enabled }

    /**
     * Applies the saved locale before any layout is inflated, so the first inflation already uses
     * it; the code is lowercased, so a saved "PT" becomes Locale("pt").
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        appPreferences = PrefsManager.getInstance(this)
        selectedLanguage = appPreferences?.getString("select_language", "en")
        Log.e("TAG", "attachBaseContext: appSelectedLanguage : $selectedLanguage")
        if (selectedLanguage != null) {
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.locale = Locale(selectedLanguage!!.lowercase(Locale.getDefault()))
            res.updateConfiguration(conf, dm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanguageSettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        MyApplication.instance?.getNativeLayoutAds()
        AnalyticsTracker.sendTracking("screen_active", Pair("action_type", "screen"), Pair("action_name", "language"))
        // The back arrow is shown only when the screen was opened with isFromSettings set to true.
        if (intent.getBooleanExtra("isFromSettings", false)){
            binding!!.ivBackViewDisplay.visibility = View.VISIBLE
        }else{
            binding!!.ivBackViewDisplay.visibility = View.GONE
        }
        showNativeLanguageAd()
        MyApplication.hideNavigationbar(this)
        isFromSettings = intent.getBooleanExtra("isFromSettings", false)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        try {
            appPreferences = PrefsManager.getInstance(this)
            // setupLanguageList must fill localeLanguageModels before setSelectedLanguage runs,
            // because the selection loop searches that list.
            MyApplication.instance?.getLanguages()
                setupLanguageList()

            selectedLanguage = appPreferences?.getString("select_language", "en")
            Log.e("TAG", "init: appSelectedLanguage : $selectedLanguage")
            if (selectedLanguage != null) {
                val res = resources
                val dm = res.displayMetrics
                val conf = res.configuration
                conf.locale = Locale(selectedLanguage!!.lowercase(Locale.getDefault()))
                res.updateConfiguration(conf, dm)
            }
            // When opened from settings the saved language is always preselected; otherwise only
            // when autoSelectLanguage returns exactly "1".
            if (isFromSettings) {
                setSelectedLanguage()
            } else {
                Log.e("TAG", "autoSelectLanguage : " + MyApplication.instance?.autoSelectLanguage())
                if (MyApplication.instance?.autoSelectLanguage() == "1") {
                    setSelectedLanguage()
                }
            }
            // Gives the done button its enabled look only when setSelectedLanguage found a match.
            if (selectedPosition != -1) {
                binding?.btnDoneViewDisplay?.setBackgroundResource(R.drawable.bg_round_enable)
            }
        } catch (e: Exception) {
            Log.e("LanguageSelection", "Initialization error: ${e.message}")
        }
        // Both buttons share one listener class, told apart by the second argument: 0 for back, 1
        // for done.
        binding!!.ivBackViewDisplay.setOnClickListener(LanguageSelectionClickListener(this , 0))
        binding!!.btnDoneViewDisplay.setOnClickListener(LanguageSelectionClickListener(this , 1))
    }

    /**
     * Sets the same enabled background as onCreate; nothing in this class switches it back.
     */
    fun setEnableButton() {
        binding?.btnDoneViewDisplay?.setBackgroundResource(R.drawable.bg_round_enable)
    }

     /**
      * Uses the application's code list when it is non-null and non-empty; otherwise it uses the
      * eleven built-in codes.
      */
     fun setupLanguageList() {
        try {
            val languageCodes = if (MyApplication.instance?.getLanguageCodeList().isNullOrEmpty().not()) {
                MyApplication.instance?.getLanguageCodeList()
            } else listOf("en", "hi", "po", "es", "id", "ko", "fr", "ar", "de", "ur", "ms")
            Log.e("TAG", "addLanguageAndSetupRv: languageCodeList = $languageCodes")

            localeLanguageModels.clear()
            // Keyed by the short codes from the list ("po", not "pt"), so a code missing from this
            // map is skipped without a row.
            val languageNames = mapOf(
                "en" to Pair(getString(R.string.english), R.drawable.ic_flag_english),
                "hi" to Pair(getString(R.string.hindi), R.drawable.ic_flag_hindi),
                "po" to Pair(getString(R.string.Portuguese), R.drawable.ic_flag_portuguese),
                "es" to Pair(getString(R.string.Spanish), R.drawable.ic_flag_spanish),
                "id" to Pair(getString(R.string.Indonesian), R.drawable.ic_flag_indonesian),
                "ko" to Pair(getString(R.string.Korean), R.drawable.ic_flag_korean),
                "fr" to Pair(getString(R.string.french), R.drawable.ic_flag_french),
                "ar" to Pair(getString(R.string.arabic), R.drawable.ic_flag_arabic),
                "de" to Pair(getString(R.string.german), R.drawable.ic_flag_german),
                "ur" to Pair(getString(R.string.Urdu), R.drawable.ic_flag_urdu),
                "ms" to Pair(getString(R.string.Malaysian), R.drawable.ic_flag_malaysian),
                )

            // Each model gets a 1-based position of size + 1 at insert time, so the first row
            // added is 1, while selectedPosition is 0-based. A code listed twice gives two rows.
            languageCodes?.forEach { code ->
                Log.e("TAG", "addLanguageInList: language name : ${languageNames[code]?.first} | languageCode : ${code} | position : ${localeLanguageModels.size + 1} | flag: ${languageNames[code]?.second}")
                // The stored locale code differs from the list code here: "id" becomes Java's
                // legacy "in" for Indonesian and "po" becomes "pt". A saved value therefore
                // matches a row only in its mapped form.
                val languageCode = when(code){
                    "id" -> "in"
                    "po" -> "pt"
                    else -> code
                }
                languageNames[code]?.let { (name, flag) ->
                    localeLanguageModels.add(LocaleLanguageModel(name, languageCode, localeLanguageModels.size + 1, flag))
                }
            }

            // With no rows the RecyclerView gets no layout manager or adapter and stays blank.
            if (localeLanguageModels.isNotEmpty()) {
                binding?.rvLanguageViewDisplay?.layoutManager = LinearLayoutManager(this)
                binding?.rvLanguageViewDisplay?.adapter = LanguageAdapter()
            } else {
                Log.e("LanguageSelection", "Language list is empty.")
            }
        } catch (e: Exception) {
            Log.e("LanguageSelection", "Error adding languages: ${e.message}")
        }
    }


    /**
     * Settings goes to MainActivity. Otherwise, with the onboarding flag on, OnBordingActivity
     * opens only while "pref_key_first_load" is absent from "gpslocation_pref"; in every other
     * case MainActivity opens. This screen is finished either way.
     */
    fun navigateToNextScreen() {
        val sharedpref = getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)
        when  {
            isFromSettings -> startActivity(Intent(this, MainActivity::class.java))
            MyApplication.instance!!.isCheckOpenOnboard() -> {
                if (!sharedpref.contains("pref_key_first_load")) {
                    startActivity(Intent(this, OnBordingActivity::class.java))
                } else startActivity(Intent(this, MainActivity::class.java))
            }
            else -> startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }


    /**
     * The local selectedLanguage shadows the field and is re-read from preferences, so it reflects
     * the current saved value.
     */
    private fun setSelectedLanguage() {
        if (localeLanguageModels.isNotEmpty()) {
            val selectedLanguage = appPreferences?.getString("select_language", "en")
            // A saved empty string selects the first row, index 0.
            if (selectedLanguage.isNullOrEmpty()) {
                selectedPosition = 0
                return
            }
            for (i in localeLanguageModels.indices) {
                Log.e("TAG", "setSelectedLanguage: ${localeLanguageModels[i].languageCode} | selectedLanguage : $selectedLanguage")
                if (selectedLanguage == "po" || localeLanguageModels[i].languageCode == "id") {

                }
                // Matching ignores case, so "PT" matches the "pt" row. If nothing matches,
                // selectedPosition keeps its previous value (-1 on first run).
                if (localeLanguageModels[i].languageCode.equals(selectedLanguage, ignoreCase = true)) {
                    selectedPosition = i
                    break
                }
            }
        } else {
            Log.e("LanguageSelection", "Language list is empty during selection.")
        }
    }

    /**
     * Passes the ads container, the screen constant and the shimmer and ad layouts looked up from
     * native_language1_layout. It runs outside onCreate's try block, so a null
     * MyApplication.instance throws here.
     */
    fun showNativeLanguageAd() {
        Log.e("TAG", "showNativeLague1: call")
        Log.e("TAG", "showNativeLague1: " + MyApplication.instance!!
                .layoutget(MyApplication.instance!!.native_language1_layout))
        showLanguageNativeAds(
            binding!!.adsView,
            AdHelper.NATIVE_LANGUAGE1_SCREEN,
            MyApplication.instance!!
                .layoutgetShimer(MyApplication.instance!!.native_language1_layout),
            MyApplication.instance!!
                .layoutget(MyApplication.instance!!.native_language1_layout)
        );
    }
    /**
     * Unless the screen came from settings, back opens OnBordingActivity before this screen is
     * finished.
     */
    override fun onBackPressed() {
        if (!isFromSettings) {
            startActivity(Intent(this, OnBordingActivity::class.java))
        }
        finish()

    }

    /**
     * An inner class, so it reads the activity's localeLanguageModels and selectedPosition live
     * rather than holding its own copy.
     */
    inner class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val binding = LanguageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LanguageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            // Guards against a position outside the list, for example after setupLanguageList
            // cleared and refilled it.
            if (position < 0 || position >= localeLanguageModels.size) return

            val localeLanguage = localeLanguageModels[position]
            holder.binding.tvLanguageNameViewDisplay.text = localeLanguage.languageName
            holder.binding.ivFlagIcon.setImageDrawable(ContextCompat.getDrawable(applicationContext, localeLanguage.flagIcon))

            val selectedLanguage = appPreferences?.getString("select_language", "en")
            // Recycled rows keep their old checked and selected state, so both branches set those
            // values explicitly.
            if (selectedPosition == position) {
                holder.binding.rbEnglishViewDisplay.isChecked = true
                holder.binding.rlMainLanguageViewDisplay.isSelected = true
                holder.binding.tvLanguageNameViewDisplay.setTextColor(resources.getColor(R.color.header_text_color))
            } else {
                holder.binding.rbEnglishViewDisplay.isChecked = false
                holder.binding.rlMainLanguageViewDisplay.isSelected = false
                holder.binding.tvLanguageNameViewDisplay.setTextColor(resources.getColor(R.color.header_text_color))
            }

            // The listeners capture the position at bind time together with the holder and
            // adapter; the last argument is 0 for a tap on the whole row and 1 for a tap on the
            // radio button.
            holder.itemView.setOnClickListener(LanguageItemClickListener(this@LanguageSelectionActivity,
                position, holder, this@LanguageAdapter, 0))
            holder.binding.rbEnglishViewDisplay.setOnClickListener(LanguageItemClickListener(this@LanguageSelectionActivity,
                position, holder, this@LanguageAdapter, 1))
        }

        override fun getItemCount(): Int = localeLanguageModels.size

        inner class LanguageViewHolder(var binding: LanguageRowBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val ZERO = 0
    }
}
