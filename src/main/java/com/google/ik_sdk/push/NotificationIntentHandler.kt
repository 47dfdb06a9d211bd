/*
 * Handles an incoming push Intent: it logs receipt, then either hands the Intent to the service's
 * own handler or builds a custom notification. The custom path parses the extras into a config
 * map, resolves an activity class on the IO dispatcher, removes default Firebase notifications,
 * and shows the notification at once or after Glide loads its image. A shared Ref, passed to the
 * resolver and the image target, supplies the send id for the shown notification.
 */
package com.google.ik_sdk.push

import android.content.Intent
import com.bumptech.glide.Glide
import com.google.ik_sdk.tracking.AnalyticsSender
import com.google.ik_sdk.core.TrackEventNames
import com.dortalor.android.sdk.core.SDKDataHolder.FFun
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import notification.HyperConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NotificationIntentHandler(private val intent: Intent, private val service: IkmCoreFMService) {

    /**
     * The scope is used only for tracking launched on the fallback paths, while the activity
     * lookup suspends this call itself.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // This first event fires even when the Intent has no extras, with an empty send id.
        try {
            AnalyticsSender.track(
                TrackEventNames.eventName, false,
                "action" to "track",
                "status" to "receiving",
                "notify_send_id" to (intent.extras?.getString("notify_send_id", "") ?: "")
            )
        } catch (_: Throwable) {
        }
        // Without extras nothing more runs: no fallback handling and no notification.
        val extras = intent.extras ?: return
        try {
            AnalyticsSender.track(
                TrackEventNames.eventName, false,
                "action" to "track",
                "status" to "receive",
                "notify_send_id" to (extras.getString("notify_send_id", "") ?: "")
            )
        } catch (_: Throwable) {
        }
        // A failing or non-true activeHyper() counts as inactive, which decides whether hp_active
        // or ikn_sdk_active selects the mode.
        val active = kotlin.runCatching { HyperConfig.activeHyper() }.getOrNull() == true
        val data = if (active) {
            extras.getString("hp_active", "")
        } else extras.getString("ikn_sdk_active", "")
        // A missing flag makes data!! throw inside runCatching, which gives false and the fallback
        // path.
        val isES = kotlin.runCatching {
            FFun.isFFunExpand(data!!.lowercase())
        }.getOrNull() == true
        // Fallback: feature, data value and send id are copied onto the Intent before the service
        // handles it.
        if (!isES) {
            var sendId: String = extras.getString("notify_send_id", "") ?: ""
            try {
                intent.putExtra("ik_notify_feature", extras.getString("feature", ""))
                intent.putExtra("ik_data_value", extras.getString("data_value", ""))
                intent.putExtra("notify_send_id", sendId.ifBlank { extras.getString("notify_send_id", "") })
            } catch (_: Throwable) {
            }
            service.handleIntentSdk(intent)
            scope.launch { TrackNotificationSuspend(extras)() }
            return
        }

        // A parse failure leaves config null, which later leads to the same fallback.
        val config = kotlin.runCatching { service.parse(extras) }.getOrNull()

        // Starts as an empty string and is shared with the resolver and the image target.
        val sendIdRef = Ref.ObjectRef<String?>()
        sendIdRef.element = ""
        val activityClass = withContext(Dispatchers.IO) { SplashActivityResolver(config, service, sendIdRef)() }

        // The custom notification is shown only when both the activity class and the config are
        // present.
        if (activityClass == null || config == null) {
            var sendId: String = extras.getString("notify_send_id", "") ?: ""
            try {
                intent.putExtra("ik_notify_feature", extras.getString("feature", ""))
                intent.putExtra("ik_data_value", extras.getString("data_value", ""))
                intent.putExtra("notify_send_id", sendId.ifBlank { extras.getString("notify_send_id", "") })
            } catch (_: Throwable) {
            }
            service.handleIntentSdk(intent)
            scope.launch { TrackNotificationSuspend(extras)() }
            return
        }
        service.removeFirebaseDefaultNotifications()
        val iconUrl = config["ik_hp_ntf_image"]
        // With an image URL, NotificationIconTarget shows the notification once Glide loads the
        // bitmap, with a 3000 ms timeout; otherwise it is shown at once with no bitmap.
        if (!iconUrl.isNullOrBlank()) {
            Glide.with(service).asBitmap().load(iconUrl).timeout(3000)
                .into(NotificationIconTarget(service, config, extras, activityClass, sendIdRef))
        } else {
            // A null send id in the Ref is passed as an empty string.
            service.showNotification(config, null, extras, activityClass, sendIdRef.element ?: "")
        }
        // Tracked right after the image load starts, so on that path this event can come before
        // the notification appears.
        try {
            AnalyticsSender.track(
                TrackEventNames.eventName, false,
                "action" to "track",
                "status" to "active",
                "notify_send_id" to (config["notify_send_id"] ?: "")
            )
        } catch (_: Throwable) {
        }
    }
}
