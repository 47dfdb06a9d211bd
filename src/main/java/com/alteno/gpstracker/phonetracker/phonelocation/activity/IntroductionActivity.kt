/*
 * Hosts onboarding: it sets the saved language, inflates the layout and logs a first-time event.
 * It then lets the window draw under the system bars, with setDecorFitsSystemWindows on API 30 and
 * later or window flags on older versions. Insets are handled by an InsetsListener on the root
 * layout, and the first onboarding fragment is committed into the container only on a fresh start.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.friends.OnboardingOneFragment
import app.ui.binding.IntroductionActivityBinding
import insets.InsetsListener
import app.util.LocaleHelper
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

class IntroductionActivity : BaseActivity() {
    companion object {
        /**
         * Offset by one and passed to InsetsListener.
         */
        const val DefaultState: Int = 0
    }

    /**
     * Nullable, but set early in onCreate, and every later read uses !!.
     */
    var binding: IntroductionActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLanguage(this)
        binding = IntroductionActivityBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)
        com.applovin.impl.mediation.ads.EventLog.logEvent(MyApplication.getInstance(), "First_Time_OnBoarding_Screen")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            // For older versions, the translucent flags are cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added; without that flag, the bar colours set
            // below would not take effect.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            )
            @Suppress("DEPRECATION")
            window.statusBarColor = Color.TRANSPARENT
            @Suppress("DEPRECATION")
            window.navigationBarColor = Color.TRANSPARENT
        }
        // Because content now draws behind the bars, this listener on the root receives the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.rlMainViewDisplay,
            InsetsListener(DefaultState + 1)
        )
        // Light status bar appearance means dark icons, which stay visible over the transparent
        // bar.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = true

        // Runs on every version, so API 30 and later also get a transparent status bar.
        window.statusBarColor = Color.TRANSPARENT
        // A fragment is created on every onCreate even when the commit below is skipped.
        val firstPage = OnboardingOneFragment()
        val supportFragmentManager = supportFragmentManager
        // The fragment is committed only when savedInstanceState is null, so a restored
        // fragment is kept instead of being swapped for a new OnboardingOneFragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            com.gps.locationtracker.phonetracker.phonefinder.location.R.id.fragment_container_view_display,
            firstPage
        )
        if (savedInstanceState == null) transaction.commit()
    }
}
