/*
 * Shows a notification screen over the lock screen, turning the display on and keeping it on, and
 * routes taps to a feature activity. setupViews logs the "showed" event, then launches an
 * AdContentBinder coroutine with three Ref holders: the target class, the feature string and the
 * wait-for-unlock flag. The click listeners read those holders only when tapped, so they act on
 * whatever the holders contain at that moment. A tap goes to launchAfterUnlock, which dismisses
 * the keyguard before opening the target, or to launchFeature, which opens the target at once.
 */
package com.dortalor.android.sdk.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.core.TrackEventNames
import com.google.ik_sdk.tracking.AnalyticsSender
import com.google.ik_sdk.tracking.AnalyticsSender as EventTracker
import com.google.ik_sdk.ads2.AdContentBinder
import com.google.ik_sdk.ads2.LockDismissCallback
import com.dortalor.android.sdk.core.SDKDataHolder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import res.LayoutIds
import res.ViewIds

class IkmASideLock : AppCompatActivity() {
    /**
     * Read from the "notify_send_id" extra, or empty when that extra is missing; it is attached to
     * every logged event and forwarded in each launch intent.
     */
    var notifySendId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        window.statusBarColor = Color.TRANSPARENT

        setContentView(LayoutIds.ikm_at_nf_lock)
        setupViews()
    }

    fun setupViews() {
        // Starts out with a null element; if no class is stored before a tap, the launch intent is
        // built with a null class inside runCatching.
        val endpointC = Ref.ObjectRef<Class<*>?>()

        notifySendId = intent.getStringExtra("notify_send_id") ?: ""

        AnalyticsSender.logEvent(
            TrackEventNames.EVENT_NAME,
            false,
            Pair("action", "track_mid"),
            Pair("status", "showed"),
            Pair("notify_send_id", notifySendId),
        )

        // Any failure here, such as a missing clock or date view, is caught so the rest of the
        // setup still runs.
        runCatching {
            findViewById<TextClock>(ViewIds.textClock).format12Hour = null
            findViewById<TextView>(ViewIds.tvDateTime).text =
                SimpleDateFormat("EEE, MMMM d").format(Date())
        }

        // Not wrapped in runCatching, unlike the close flag below, so a throw here stops
        // setupViews.
        val showLockAction =
            SDKDataHolder.FFun.isEnabled(intent.getStringExtra(SDKDataHolder.FFun.transContainerKey()))
        findViewById<View>(ViewIds.ikAsTransContainer)?.visibility =
            if (showLockAction) View.VISIBLE else View.GONE

        // Starts out false, so taps use launchFeature until the value is changed.
        val runWhenUnlock = Ref.BooleanRef()
        val feature = Ref.ObjectRef<String>()
        feature.element = ""
        // Runs asynchronously, so the listeners below are attached before binding finishes and can
        // see the empty initial values.
        lifecycleScope.launch {
            AdContentBinder(feature, this@IkmASideLock, endpointC, runWhenUnlock).bind()
        }

        // Defaults to true on any exception, so the close control then just finishes the screen.
        val showCloseButton = runCatching {
            SDKDataHolder.FFun.isEnabled(intent.getStringExtra(SDKDataHolder.FFun.closeKey()))
        }.getOrDefault(true)

        findViewById<View>(ViewIds.ikAsContainerContent)?.setOnClickListener {
            if (runWhenUnlock.element) {
                launchAfterUnlock(endpointC.element, feature.element)
            } else {
                launchFeature(endpointC.element, feature.element)
            }
        }
        // With showCloseButton false, the close control acts exactly like a tap on the content.
        findViewById<View>(ViewIds.ikAsClose)?.setOnClickListener {
            if (showCloseButton) {
                finish()
            } else if (runWhenUnlock.element) {
                launchAfterUnlock(endpointC.element, feature.element)
            } else {
                launchFeature(endpointC.element, feature.element)
            }
        }
        // Taps here do nothing unless the lock-action container was made visible.
        findViewById<View>(ViewIds.ikAsFullScreenContainer)?.setOnClickListener {
            if (showLockAction) {
                if (runWhenUnlock.element) {
                    launchAfterUnlock(endpointC.element, feature.element)
                } else {
                    launchFeature(endpointC.element, feature.element)
                }
            }
        }
    }

    fun launchAfterUnlock(activityClazz: Class<*>?, action: String?) {
        runCatching {
            AnalyticsSender.logEvent(
                TrackEventNames.EVENT_NAME,
                false,
                Pair("action", "track_mid"),
                Pair("status", "click_wait_unlock"),
                Pair("notify_send_id", notifySendId),
            )
        }

        // Any throw, including from the keyguard request, falls through to onFailure and launches
        // the feature directly.
        runCatching {
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (km.isKeyguardLocked) {
                // The callback receives the target and action, so it can launch the feature once
                // the keyguard is dismissed.
                km.requestDismissKeyguard(this, LockDismissCallback(this, activityClazz, action))
            } else {
                launchFeatureFromLock(activityClazz, action)
            }
        }.onFailure {
            launchFeatureFromLock(activityClazz, action)
        }
    }

    /**
     * Unlike launchFeature, a failed start leaves this screen open and skips both the "clicked"
     * event and finish.
     */
    fun launchFeatureFromLock(activityClazz: Class<*>?, action: String?) {
        runCatching {
            val intent = Intent(this, activityClazz).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("ik_hp_ntf_from", "ik_feature_fcm")
                putExtra("ik_sdk_action", "ik_sdk_action")
                putExtra("ik_notify_feature", action)
                putExtra("notify_send_id", notifySendId)
            }
            startActivity(intent)
            EventTracker.trackEvent(
                TrackEventNames.EVENT_NAME,
                Pair("action", "track_mid"),
                Pair("status", "clicked"),
                Pair("notify_send_id", notifySendId),
            )
            finish()
        }
    }

    /**
     * Starts the target before requesting keyguard dismissal, and finishes both on success and on
     * failure.
     */
    fun launchFeature(activityClazz: Class<*>?, action: String?) {
        runCatching {
            val intent = Intent(this, activityClazz).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("ik_hp_ntf_from", "ik_feature_fcm")
                putExtra("ik_sdk_action", "ik_sdk_action")
                putExtra("ik_notify_feature", action)
                putExtra("notify_send_id", notifySendId)
            }
            startActivity(intent)

            AnalyticsSender.logEvent(
                TrackEventNames.EVENT_NAME,
                false,
                Pair("action", "track_mid"),
                Pair("status", "clicked"),
                Pair("notify_send_id", notifySendId),
            )

            runCatching {
                val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (km.isKeyguardLocked) {
                    // Passing a null callback means no result is handled; the feature has already
                    // been started.
                    km.requestDismissKeyguard(this, null)
                }
            }

            finish()
        }.onFailure {
            finish()
        }
    }

    companion object {
        /**
         * Static forwarder that lets callers without an instance reference reach the instance
         * method.
         */
        @JvmStatic
        fun launchFeatureFromLock(lock: IkmASideLock, activityClazz: Class<*>?, action: String?) =
            lock.launchFeatureFromLock(activityClazz, action)

        /** A tap on the content: opens the pushed feature, after the unlock when [runWhenUnlock] is set. */
        @JvmStatic
        fun a(runWhenUnlock: Ref.BooleanRef, activity: IkmASideLock, endpoint: Ref.ObjectRef<*>, feature: Ref.ObjectRef<*>, view: View?) {
            // A safe cast: an element of any other type becomes null rather than throwing.
            val target = endpoint.element as? Class<*>
            val action = feature.element as? String
            if (runWhenUnlock.element) activity.launchAfterUnlock(target, action) else activity.launchFeature(target, action)
        }

        /** The close control: closes the screen when [showClose], else acts as a tap on the content. */
        @JvmStatic
        fun a(showClose: Boolean, activity: IkmASideLock, runWhenUnlock: Ref.BooleanRef, endpoint: Ref.ObjectRef<*>, feature: Ref.ObjectRef<*>, view: View?) {
            // Same decision as the close listener in setupViews, with the flags passed in as
            // parameters.
            if (showClose) activity.finish() else a(runWhenUnlock, activity, endpoint, feature, view)
        }

        /** The full-screen area: a tap on the content while the lock action shows ([showLockAction]). */
        @JvmStatic
        fun a(showLockAction: Boolean, runWhenUnlock: Ref.BooleanRef, activity: IkmASideLock, endpoint: Ref.ObjectRef<*>, feature: Ref.ObjectRef<*>, view: View?) {
            // When showLockAction is false the tap is ignored, matching the full-screen listener.
            if (showLockAction) a(runWhenUnlock, activity, endpoint, feature, view)
        }
    }
}
