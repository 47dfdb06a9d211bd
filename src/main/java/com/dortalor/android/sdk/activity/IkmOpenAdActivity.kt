/*
 * Shows a full-screen open ad: onCreate builds a title-less screen with the app's name and icon,
 * wires back and close handling, binds a native ad layout's views and asks the ad container to
 * load into it. A static AdShowListener shared with the caller gets progress and dismiss events
 * and is cleared after dismissing. Each explicit finish() call is gated by closeBlocked, which
 * this class never sets to false. Steps that may throw are wrapped in runCatching so one failure
 * does not stop the rest of onCreate.
 */
package com.dortalor.android.sdk.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.ads2.OpenAdBackCallback
import com.google.ik_sdk.ads2.OpenAdBackCallbackCopy
import com.google.ik_sdk.ads2.OpenAdCallback
import com.google.ik_sdk.ads2.OpenAdDelayCoroutine
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.launch
import res.DimenIds
import res.LayoutIds
import res.ViewIds

class IkmOpenAdActivity : AppCompatActivity() {

    companion object {
        /**
         * Static, so every instance shares one listener; it gets progress 0 on create and a
         * dismiss on close or destroy, and is set to null after the dismiss.
         */
        @JvmField
        var adCallback: AdShowListener? = null

        /** The close control's click, in the form the app's merged click dispatcher calls. */
        @JvmStatic
        fun a(activity: IkmOpenAdActivity, view: View?) {
            // A null view returns early, so the close logic is skipped.
            activity.onCloseClicked(view ?: return)
        }
    }

    // While true, back and close actions do not finish the activity.
    @JvmField
    var closeBlocked = true

    /**
     * Here finish() is called only when closeBlocked is false.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        if (closeBlocked) {
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.apply {
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(LayoutIds.ikml_open_activity)

        supportActionBar?.hide()

        // On API 33 and later the platform back callback is registered at default priority and
        // routes to finishIfAllowed; both branches also add a dispatcher callback that receives
        // this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, (::finishIfAllowed)
            )
            onBackPressedDispatcher.addCallback(this, OpenAdBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, OpenAdBackCallbackCopy(this))
        }

        val appText = findViewById<TextView?>(ViewIds.custom_appText)
        val appIcon = findViewById<ImageView?>(ViewIds.custom_appIcon)
        val closeBtn = findViewById<View?>(ViewIds.custom_close_btn)
        val adsLoadingView = findViewById<View?>(ViewIds.custom_adsLoadingView)

        // A failed label lookup leaves the text unchanged instead of aborting onCreate.
        runCatching {
            appText?.text = getAppName()
        }

        if (appIcon != null) {
            runCatching {
                // If the icon can't be loaded the drawable is null, and setting null clears the
                // image view.
                val iconDrawable = runCatching {
                    packageManager.getApplicationIcon(packageName)
                }.getOrNull()
                runCatching { appIcon.setImageDrawable(iconDrawable) }
            }
        }

        adCallback?.onAdProgress(0)

        findViewById<View?>(ViewIds.custom_close_container)?.setOnClickListener(::onCloseClicked)

        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { OpenAdDelayCoroutine(this@IkmOpenAdActivity, adsLoadingView, closeBtn).run() }

        val adsView = findViewById<IkmWidgetAdView?>(ViewIds.openAd_containerAds)
        // Inflated with no parent; as? gives null if the root is not an IkmWALF, and then the
        // binding, settings and ad load below are all skipped.
        val nativeLayout =
            LayoutInflater.from(applicationContext).inflate(LayoutIds.layout_native_full, null, false)
                    as? IkmWALF

        adsView?.enableFullView()

        // Fills the layout's view slots for each variant it holds (default, Por, Por2, Square); an
        // id missing from the layout leaves that slot null.
        nativeLayout?.apply {
            titleView = nativeLayout.findViewById(ViewIds.custom_headline)
            bodyView = nativeLayout.findViewById(ViewIds.custom_body)
            callToActionView = nativeLayout.findViewById(ViewIds.custom_call_to_action)
            iconView = nativeLayout.findViewById(ViewIds.custom_app_icon)
            mediaView = nativeLayout.findViewById(ViewIds.custom_media)
            storeView = nativeLayout.findViewById(ViewIds.custom_store)
            starRatingView = nativeLayout.findViewById(ViewIds.custom_rate)

            titleViewPor = nativeLayout.findViewById(ViewIds.custom_headlinePor)
            bodyViewPor = nativeLayout.findViewById(ViewIds.custom_bodyPor)
            callToActionViewPor = nativeLayout.findViewById(ViewIds.custom_call_to_actionPor)
            iconViewPor = nativeLayout.findViewById(ViewIds.custom_app_iconPor)
            mediaViewPor = nativeLayout.findViewById(ViewIds.custom_mediaPor)

            titleViewPor2 = nativeLayout.findViewById(ViewIds.custom_headlinePor2)
            bodyViewPor2 = nativeLayout.findViewById(ViewIds.custom_bodyPor2)
            callToActionViewPor2 = nativeLayout.findViewById(ViewIds.custom_call_to_actionPor2)
            iconViewPor2 = nativeLayout.findViewById(ViewIds.custom_app_iconPor2)
            storeViewPor2 = nativeLayout.findViewById(ViewIds.custom_storePor2)
            starRatingViewPor2 = nativeLayout.findViewById(ViewIds.custom_ratePor2)

            titleViewSquare = nativeLayout.findViewById(ViewIds.custom_headlineSquare)
            bodyViewSquare = nativeLayout.findViewById(ViewIds.custom_bodySquare)
            callToActionViewSquare = nativeLayout.findViewById(ViewIds.custom_call_to_actionSquare)
            iconViewSquare = nativeLayout.findViewById(ViewIds.custom_app_iconSquare)
            mediaViewSquare = nativeLayout.findViewById(ViewIds.custom_mediaSquare)
            storeViewSquare = nativeLayout.findViewById(ViewIds.custom_storeSquare)
            starRatingViewSquare = nativeLayout.findViewById(ViewIds.custom_rateSquare)

            containerNor = nativeLayout.findViewById(ViewIds.custom_containerAds)
            containerPor = nativeLayout.findViewById(ViewIds.custom_containerAdsPor)
            containerSquare = nativeLayout.findViewById(ViewIds.custom_containerAdsSquare)
            customAnimateView = nativeLayout.findViewById(ViewIds.custom_actionContainerPor)
            customAnimateView2 = nativeLayout.findViewById(ViewIds.custom_actionContainerPor2)

            mute = false
            mediaView?.mediaAdjustViewBounds = true
        }

        adsView?.isEnableShimmer = false
        nativeLayout?.enableClickOutside()
        // Falls back to 0 if resources is null.
        nativeLayout?.roundIconValue = resources?.getDimensionPixelOffset(DimenIds.sdk_icon_round) ?: 0

        findViewById<View?>(ViewIds.openAd_loadingAds)?.visibility = View.VISIBLE

        // Loads under the key "ik_native_ct_op"; OpenAdCallback gets this activity and the close
        // button.
        nativeLayout?.let {
            adsView?.loadAdFSCore(
                it, "ik_native_ct_op", OpenAdCallback(this, closeBtn)
            )
        }
    }

    /**
     * Reports a dismiss if the listener is still set, then drops the static reference so it does
     * not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        adCallback?.onAdDismiss()
        adCallback = null
    }

    /**
     * Does nothing while closeBlocked; otherwise it dismisses, clears adCallback and finishes, so
     * the later onDestroy sees null and reports no second dismiss.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (closeBlocked.not()) {
            adCallback?.onAdDismiss()
            adCallback = null
            finish()
        }
    }

    private fun finishIfAllowed() {
        if (closeBlocked.not()) {
            finish()
        }
    }

    /**
     * Uses the string resource when labelRes is non-zero, else the non-localized label; any
     * exception yields an empty string.
     */
    fun getAppName(): String {
        return runCatching {
            val info = applicationInfo
            val stringId = info.labelRes
            if (stringId == 0) info.nonLocalizedLabel.toString() else getString(stringId)
        }.getOrNull().orEmpty()
    }

}
