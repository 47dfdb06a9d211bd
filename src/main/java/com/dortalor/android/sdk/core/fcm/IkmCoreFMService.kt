/*
 * Routes each incoming FCM intent: new-token intents go straight to Firebase, and all others go to
 * NotificationIntentHandler in a main-thread coroutine. showNotification builds the SDK
 * notification: it creates the channel and copies the message bundle and selected map fields into
 * the caller's launch intent. When hp_mode is on, it also adds a full-screen intent to
 * IkmASideLock or IkmASideC, depending on whether the keyguard is locked. The finished builder is
 * posted to the main looper through NotificationShowAction.
 */
package com.dortalor.android.sdk.core.fcm

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.activity.IkmASideLock
import com.dortalor.android.sdk.core.SDKDataHolder.FFun
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.ik_sdk.push.NotificationDataMapper
import com.google.ik_sdk.push.NotificationIntentHandler
import com.google.ik_sdk.push.NotificationShowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's FCM service base. Every message intent goes through NotificationIntentHandler, which
 * either hands it back to Firebase's own handling ([handleIntentSdk], so onMessageReceived runs) or
 * shows the SDK's notification ([showNotification]) that opens the app's splash screen.
 */
abstract class IkmCoreFMService : FirebaseMessagingService() {
    /**
     * SupervisorJob keeps one failed message coroutine from cancelling the scope, so later
     * messages still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The screen that an SDK notification opens. */
    abstract fun splashActivityClass(): Class<*>?

    override fun handleIntent(intent: Intent) {
        // Intents with this action skip the SDK handler and go directly to Firebase's own
        // handling.
        if (intent.action == NEW_TOKEN_ACTION) {
            super.handleIntent(intent)
            return
        }
        // handleIntent returns at once; the handler runs later on the main dispatcher and is
        // invoked with the launched coroutine's scope.
        scope.launch { NotificationIntentHandler(intent, this@IkmCoreFMService)(this) }
    }

    /** Firebase's own handling of the message intent: onMessageReceived with its RemoteMessage. */
    open fun handleIntentSdk(intent: Intent) {
        super.handleIntent(intent)
    }

    fun parse(extras: Bundle): Map<String, String> = NotificationDataMapper(extras)()

    /** Removes the notifications that Firebase posted itself for this app. */
    fun removeFirebaseDefaultNotifications() {
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Only notifications whose tag starts with the FCM-Notification prefix are cancelled, by
        // tag and id; untagged ones and ones with other tags stay.
        manager.activeNotifications
            .filter { it.tag?.startsWith(FIREBASE_NOTIFICATION_TAG) == true }
            .forEach { manager.cancel(it.tag, it.id) }
    }

    /**
     * Posts the SDK notification: its tap opens [intent] (the splash screen) with the message's
     * feature; with "hp_mode" on, the SDK's notification screen is its full-screen intent.
     */
    fun showNotification(map: Map<String, String>, bitmap: Bitmap?, bundle: Bundle, intent: Intent, className: String) {
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Channels exist only from API 26; creating one that already exists keeps its current user
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The message bundle goes in first, so the explicit extras below overwrite any same-named
        // keys from it.
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("ik_hp_ntf_from", "ik_feature_fcm")
        intent.putExtra("ik_notify_feature", map["feature"].orEmpty())
        intent.putExtra("ik_data_value", map["data_value"].orEmpty())
        intent.putExtra("notify_send_id", map["notify_send_id"].orEmpty())
        // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT makes a matching earlier
        // PendingIntent take these new extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(map["ik_hp_ntf_title"])
            .setContentText(map["ik_hp_ntf_des"])
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(PendingIntent.getActivity(this, REQUEST_CONTENT, intent, flags))
        // An image is shown both as the large icon and as the expanded big picture.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        // "true" or "1" in any case, after trimming, turns it on; a missing hp_mode gives null and
        // no full-screen intent.
        if (FFun.isEnabled(map["hp_mode"])) {
            // A missing KeyguardManager counts as unlocked, so IkmASideC is chosen.
            val locked = getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true
            val screen = Intent(this, if (locked) IkmASideLock::class.java else IkmASideC::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // IkmASideC reads feature and notify_send_id back out of this serializable map.
                putExtra("ik_hp_mdt", HashMap(map))
                putExtra("notify_send_id", map["notify_send_id"].orEmpty())
                putExtra(FFun.getTargetClassKey(), className)
                putExtra(FFun.instance.splashClassKey(), className)
            }
            builder.setFullScreenIntent(PendingIntent.getActivity(this, REQUEST_SCREEN, screen, flags), true)
        }
        Handler(Looper.getMainLooper()).post(NotificationShowAction(manager, builder))
    }

    companion object {
        private const val CHANNEL_ID = "ik_sdk_notification"
        private const val CHANNEL_NAME = "Notifications"
        private const val FIREBASE_NOTIFICATION_TAG = "FCM-Notification"
        private const val REQUEST_CONTENT = 8998
        private const val REQUEST_SCREEN = 8999
    }
}
