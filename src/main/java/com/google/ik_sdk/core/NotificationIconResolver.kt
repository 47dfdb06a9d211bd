/*
 * Holds a process-wide on/off flag and picks the small-icon resource id for an incoming push
 * notification. The flag changes only through setEnabled. Turning it off also cancels any pending
 * countDownRunnable on the main-thread handler, and each change is logged through FuncHandler with
 * FeatureFlagLogger. The runnable turns the flag off when it runs. Icon lookup tries, in order,
 * the push's named drawable, then a mipmap of that name, then the Firebase default-icon metadata,
 * then the app's launcher icon. Each candidate must pass hasUsableDrawable, and
 * baseline_notifications_24 is the last fallback.
 */
package com.google.ik_sdk.core

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.NotificationParams
import android.app.Service as IkmCoreFMService
import com.gps.locationtracker.phonetracker.phonefinder.location.R.drawable as DrawableIds

/** The FCM-start flag's holder under the first-ad path's name. */
typealias FcmState = NotificationIconResolver

/**
 * Logic resolve drawable ic notification cho IkmCoreFMService.
 * Map tên icon → R.drawable và fallback để notification luôn có icon.
 */
object NotificationIconResolver {
    var clazz: Class<*>? = null
    private var enabled: Boolean = false
    var lastUpdated: Long = 0L
    
    /**
     * Null if creating the handler throws; callers then skip the callback removal.
     */
    val mainHandler: Handler? by lazy { runCatching { Handler(Looper.getMainLooper()) }.getOrNull() }
    val countDownRunnable = Runnable {
        disable()
    }
    
    fun isEnabled(): Boolean = enabled

    /** The flag under the first-ad path's name (ads4.LoadFirstAdInner): the FCM start's ads load first. */
    val featureFcmStart: Boolean get() = enabled
    
    fun setEnabled(value: Boolean) {
        if (!value) {
            // Only turning off cancels the pending countdown; enabling leaves any scheduled
            // disable in place.
            mainHandler?.removeCallbacks(countDownRunnable)
        }
        enabled = value
        // Sent after the assignment, so the lazily built text shows the new value; it is sent even
        // when the value did not change.
        FuncHandler.sendHandleFunc("FeatureFcm", FeatureFlagLogger)
    }
    
    fun disable() {
        setEnabled(false)
    }
    
    fun resolveNotificationIcon(params: NotificationParams, appContext: IkmCoreFMService): Int {
        val sdkInt = Build.VERSION.SDK_INT
        val defaultIcon = DrawableIds.baseline_notifications_24
        return runCatching {
            val res = appContext.resources
            val packageName = appContext.packageName
            
            // 1) Explicit drawable/mipmap name from push
            params.getString("gcm.n.icon")?.takeIf { it.isNotBlank() }?.let { iconName ->
                res.getIdentifier(iconName, "drawable", packageName).takeIf { it != 0 && hasUsableDrawable(res, it) }?.let { return it }
                // Tried only when no usable drawable of that name exists; a hit returns from the
                // whole function at once.
                res.getIdentifier(iconName, "mipmap", packageName).takeIf { it != 0 && hasUsableDrawable(res, it) }?.let { return it }
            }
            
            // 2) Firebase default; 3) app launcher
            val appInfo = runCatching {
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                }
            }.getOrNull()
            // Missing package info or metadata reads as 0, which the next step treats as no
            // default.
            val metaDefault = (appInfo?.metaData ?: Bundle.EMPTY)
                .getInt("com.google.firebase.messaging.default_notification_icon", 0)
            
            // The launcher icon is checked by the filter below, so it too is rejected when 0 or
            // unusable.
            val candidate = metaDefault.takeIf { it != 0 && hasUsableDrawable(res, it) }
                ?: appInfo?.icon
            
            candidate
                ?.takeIf { it != 0 && hasUsableDrawable(res, it) }
                ?: defaultIcon
        }.getOrElse {
            // Any exception during lookup also yields the bundled default icon.
            defaultIcon
        }
    }
    
    // API 26 cannot use an adaptive icon as the notification small icon
    fun hasUsableDrawable(res: Resources, id: Int): Boolean {
        // On every other API level any id is accepted without loading the drawable.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return try {
                res.getDrawable(id, null) !is AdaptiveIconDrawable
            } catch (e: Resources.NotFoundException) {
                false
            }
        }
        return true
    }
    
    const val ONE_HOUR_MS = 3600000L
}
