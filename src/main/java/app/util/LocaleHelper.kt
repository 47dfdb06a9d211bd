package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the language the user chose (pref `select_language`) to a screen's resources. */
object LocaleHelper {

    fun setLanguage(context: Context) {
        val locale = Locale(PrefsManager.getInstance(context).getString(PrefsManager.SELECT_LANGUAGE, "en") ?: "en")
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
