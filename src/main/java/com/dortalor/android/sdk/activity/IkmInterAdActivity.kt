package com.dortalor.android.sdk.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.core.BlockRunner
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.ads2.CountDownLabelTimer
import com.google.ik_sdk.ads2.loadInterAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import res.LayoutIds
import res.ViewIds

class IkmInterAdActivity : AppCompatActivity() {
    // Timer đếm ngược, bị huỷ trong onDestroy
    var timer: CountDownLabelTimer? = null
    // Khi bật, onDestroy không báo đóng quảng cáo
    var isRecreating = false
    // Khi bật, nút Back và nút đóng không đóng màn hình
    var isBackBlocked = true

    /** The timer under the Playgap callback's name (ads2.InterAdCallback). */
    var mTimer: CountDownLabelTimer?
        get() = timer
        set(value) { timer = value }

    /**
     * Whether closing the screen reports the ad's close (onDestroy), under the Playgap callback's name: it
     * clears the flag where it reports the dismiss itself and sets it where the show failed.
     */
    var finish: Boolean
        get() = !isRecreating
        set(value) { isRecreating = !value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(LayoutIds.ikml_inter_activity)
        supportActionBar?.hide()

        // On API 33+ an overlay-priority callback is registered as well, so Back is routed to
        // finishIfClosable ahead of the default handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) {
                finishIfClosable()
            }
        }

        // Only registered on API 33+; older versions add an equivalent callback in the else
        // branch.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishIfClosable()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishIfClosable()
                    }
                })
        }

        // Reports zero progress before the countdown starts.
        adListener?.onAdProgress(0)

        val timeAdText = findViewById<TextView>(ViewIds.interAd_timeAdText)

        findViewById<View>(ViewIds.interAd_closeContainer)?.setOnClickListener {
            onCloseClicked()
        }

        // Runs under lifecycleScope's job, so this coroutine is cancelled automatically when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            BlockRunner {
                loadInterAd(timeAdText, this@IkmInterAdActivity)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finishIfClosable()
    }

    private fun finishIfClosable() {
        if (!isBackBlocked) {
            finish()
        }
    }

    /**
     * The dismiss is reported and the listener cleared before finish, so onDestroy does not report
     * it again.
     */
    private fun onCloseClicked() {
        if (isBackBlocked) return

        adListener?.onAdDismiss()
        adListener = null

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // While recreating, the listener is kept for the next instance and the timer is left
        // running.
        if (isRecreating) return

        adListener?.onAdDismiss()
        adListener = null
        timer?.cancel()
    }

    companion object {
        /**
         * Static, so it is shared by every instance; it is cleared after the first dismiss so that
         * it fires only once.
         */
        var adListener: AdShowListener? = null

        /** The close control's click, in the form the app's merged click dispatcher calls. */
        @JvmStatic
        fun a(activity: IkmInterAdActivity, view: View?) = activity.onCloseClicked()
    }

    /** [isBackBlocked] under the Playgap show's name (ads2.InterAdLoader clears it where no Playgap key is set). */
    var start: Boolean
        get() = isBackBlocked
        set(value) { isBackBlocked = value }
}
