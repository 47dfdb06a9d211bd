/*
 * Posts a high-priority notification that can open a lock-screen activity, and routes feature
 * names to screens. createNotificationChannel must run before showFullScreenNotification, which
 * posts on the channel id LOCKSCREEN_CHANNEL_ID. The notification's pending intent carries the
 * title, body, image URL and feature to LockscreenActivity. openFeature maps a feature string to
 * an activity intent and starts it.
 */
package pushnotify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.LockscreenActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.NearbyPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity
import app.util.PrefsManager

object NotificationHelper {
val LOCKSCREEN_CHANNEL_ID = "lockscreen_channel_id"

/* --------------------------------------------------------------------
 *  CREATE / RE‑USE NOTIFICATION CHANNEL
 * ----------------------------------------------------------------- */
fun createNotificationChannel(context: Context) {
    val name = "Phone Tracker"
    val channel = NotificationChannel(
        LOCKSCREEN_CHANNEL_ID,
        name,
        NotificationManager.IMPORTANCE_HIGH // Heads‑up by default
    ).apply {
        description = name
        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
    val manager = context.getSystemService(NotificationManager::class.java)
    // Creating a channel with an id that already exists does not add a second channel; Android
    // only updates its name and description.
    manager.createNotificationChannel(channel)
}

fun showFullScreenNotification(
    context: Context,
    title: String,
    body: String,
    smallImageUrl: String?,
    feature: String
) {
    // Build the intent that launches the lock‑screen activity
    val fullScreenIntent = Intent(context, LockscreenActivity::class.java).apply {
        putExtra("title", title)
        putExtra("body", body)
        putExtra("image", smallImageUrl)
        putExtra("feature", feature)
    }

    // The fixed request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
    // and overwrite its extras. FLAG_IMMUTABLE stops later senders from changing the intent.
    val fullScreenPendingIntent = PendingIntent.getActivity(
        context,
        0,
        fullScreenIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Build the notification
    val notification = NotificationCompat.Builder(context, LOCKSCREEN_CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(body)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setFullScreenIntent(fullScreenPendingIntent, /*highPriority*/ true)
        .setAutoCancel(true)
        .build()

    // Fire it
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .notify(/*id*/ 1, notification)
}

/** Opens the screen of a promoted feature, as the splash screen routes `ik_notify_feature`. */
fun openFeature(context: Context, feature: String) {
    // Lowercasing makes matching case-insensitive, so "Zone_Alerts" opens the zone screen. Any
    // unrecognised name falls back to SplashActivity.
    val intent = when (feature.lowercase()) {
        "track_location" -> {
            // Before opening live tracking, this sets the application's selected code to the
            // stored MY_CODE preference. The !! throws if the application instance is null.
            MyApplication.getInstance()!!.selectedUserCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
            Intent(context, LiveLocationTrackingActivity::class.java)
        }
        "zone_alerts" -> Intent(context, ZoneNotificationActivity::class.java)
        "nearby_locations" -> Intent(context, NearbyPlacesActivity::class.java)
        "chat_friends" -> Intent(context, LiveLocationTrackingActivity::class.java).putExtra("openFragment", "chatFriendsFragment")
        else -> Intent(context, SplashActivity::class.java)
    }
    // The intent carries no task flags here, so how it launches depends on the kind of context
    // passed in.
    context.startActivity(intent)
}
}
