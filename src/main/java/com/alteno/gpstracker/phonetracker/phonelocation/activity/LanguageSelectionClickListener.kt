/*
 * Handles taps on the language screen in one of two roles, fixed by clickType when the listener is
 * built: 0 closes the activity, and any other value confirms the choice. Confirming reads
 * selectedPosition and localeLanguageModels from LanguageSelectionActivity, saves the chosen code
 * under "select_language", switches the activity's resource locale, passes the code to
 * MyApplication.setLanguage and then calls navigateToNextScreen.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import analytics.AnalyticsTracker
import java.util.Locale

class LanguageSelectionClickListener (
    private val languageSelectionActivity: LanguageSelectionActivity,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (clickType) {
            0 -> {
                languageSelectionActivity.finish()
            }

            else -> {

                // The tracking event is sent on every confirm tap, before the selection is
                // checked, so it also fires when nothing is chosen.
                AnalyticsTracker.sendTracking(
                    "ft_language",
                    Pair("action_type", "action"),
                    Pair("action_name", "language_tick")
                )

                try {
                    // -1 means no language has been picked: the toast is shown and the method
                    // returns without navigating.
                    if (languageSelectionActivity.selectedPosition == -1) {
                        Toast.makeText(
                            languageSelectionActivity,
                            languageSelectionActivity.getString(R.string.please_select_language),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    val supportedLanguages = languageSelectionActivity.localeLanguageModels
                    // A position outside the list skips saving and the locale change but still
                    // reaches navigateToNextScreen below.
                    if (languageSelectionActivity.selectedPosition >= 0 && languageSelectionActivity.selectedPosition < supportedLanguages.size) {

                        val selectedLanguage =
                            supportedLanguages[languageSelectionActivity.selectedPosition]
                        val langCode = selectedLanguage.languageCode
                        Log.e("TAG", "addListener: $langCode")

                        //Store language preference
                        languageSelectionActivity.appPreferences?.putString(
                            "select_language",
                            langCode
                        )

                        // Apply the locale
                        val activityResources = languageSelectionActivity.resources
                        val dm = activityResources.displayMetrics
                        val config = activityResources.configuration
                        // The code is lowercased first, so "EN" becomes Locale("en"); a null
                        // languageCode makes !! throw, which the catch below logs, and navigation
                        // is then skipped.
                        config.locale = Locale(langCode!!.lowercase(Locale.getDefault()))
                        activityResources.updateConfiguration(config, dm)
                        MyApplication.setLanguage(languageSelectionActivity, langCode)
                    }

                    languageSelectionActivity.navigateToNextScreen()
                } catch (e: Exception) {
                    // Every failure is only logged, so the user stays on this screen.
                    Log.e("LanguageSelection", "Error handling language selection: ${e.message}")
                }
            }
        }
    }
}
