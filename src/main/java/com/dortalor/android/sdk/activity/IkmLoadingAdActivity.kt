package com.dortalor.android.sdk.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.ads2.LoadingAdCloser
import com.google.ik_sdk.ads2.LoadingAdRunnable
import com.google.ik_sdk.ads2.MainHandlerProvider
import kotlinx.coroutines.launch
import res.LayoutIds
import res.ViewIds

/**
 * Lifecycle overrides are final, so subclasses cannot change this setup.
 */
open class IkmLoadingAdActivity : AppCompatActivity() {

    /**
     * True only between onPause and the next onResume.
     */
    var isPaused = false

    /**
     * Set on each resume; LoadingAdCloser clears it when the screen pauses within its checks.
     */
    var hasResumed = false
    val loadingRunnable = LoadingAdRunnable(this)
    /** The main-thread handler that LoadingAdRunnable posts [lifecycleHelper] on. */
    @JvmField
    val lazyState: Lazy<Handler> = lazy { MainHandlerProvider.instance() }

    /** Run 2 s after the last LoadingAdRunnable: the closer's checks, as on resume. */
    @JvmField
    val lifecycleHelper = Runnable { lifecycleScope.launch { LoadingAdCloser(this@IkmLoadingAdActivity).close() } }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(LayoutIds.layout_activity_loading_ad)
        supportActionBar?.hide()
        findViewById<View>(ViewIds.adLoading_Action)?.setOnClickListener {
            launchHomeApp()
        }
    }

    fun launchHomeApp() {
        // Null if the package has no launcher activity.
        val intent = packageManager?.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    final override fun onPause() {
        super.onPause()
        isPaused = true
    }

    final override fun onResume() {
        super.onResume()
        hasResumed = true
        isPaused = false
        // Each resume starts a new closer coroutine; lifecycleScope cancels them on destroy.
        lifecycleScope.launch { LoadingAdCloser(this@IkmLoadingAdActivity).close() }
    }

    companion object {
        /** The "back to the app" control's click, in the form the app's merged click dispatcher calls. */
        @JvmStatic
        fun a(activity: IkmLoadingAdActivity, view: View?) = activity.launchHomeApp()
    }
}
