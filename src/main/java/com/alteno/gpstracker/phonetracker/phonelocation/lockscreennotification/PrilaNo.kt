package com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import api.ApiClient
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ReceivedFriendRequestsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import org.json.JSONException
import org.json.JSONObject
import ads2.AdHelper
import app.util.PrefsManager
import pushnotify.ChatCountCallback
import pushnotify.FriendRequestCallback
import pushnotify.NotificationHelper

/**
 * Data messages become a notification that opens the chat, zone, group or friend-request screen.
 * After that, friend-request and unread-message counts are refreshed.
 */
class PrilaNo : BaseIkFirebaseMessagingService() {
    override fun splashActivityClass(): Class<*>? {
        Log.e("MyFirebaseMsgService", "splashActivityClass: calll")

        return SplashActivity::class.java
    }

    override fun handleIntentSdk(intent: Intent) {
        // The base SDK handling runs first. A full-screen notification follows only when
        // "ik_notify_feature" is non-empty.
        super.handleIntentSdk(intent)
        Log.e("MyFirebaseMsgService", "handleIntentSdk: call")
        if (intent.extras != null) {
            NotificationHelper.createNotificationChannel(this)
            val bundle = intent.extras
            // A missing extra reaches showFullScreenNotification as the string "null" through
            // toString().
            val title = bundle?.get("gcm.notification.title")
            val body = bundle?.get("gcm.notification.body")
            val bigImg = bundle?.get("gcm.notification.image")
            val feature = intent.getStringExtra("ik_notify_feature")

            Log.e("MyFirebaseMsgService", "handleIntentSdk: ${feature} | $title | $body")

            if (!feature.isNullOrEmpty()) {
                NotificationHelper.showFullScreenNotification(
                    context = this,
                    title = title.toString(),
                    body = body.toString(),
                    smallImageUrl = bigImg.toString(),
                    feature = feature
                )
            } else {
                Log.e("PrilaNo", "No feature key found in notification intent.")
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(
            "MyFirebaseMsgService",
            "onMessageReceived: ${remoteMessage.notification} | ${remoteMessage.notification?.title} | ${remoteMessage.notification?.body}"
        )
        Log.e(
            "MyFirebaseMsgService",
            "onMessageReceived: ${remoteMessage.data["title"]} | ${remoteMessage.data["body"]}" )


        // All flags default to false. A notificationType that is missing or fails to parse
        // therefore routes to the friend-request screen.
        var isZoneNotification = false
        var isChatNotification = false
        var isGroupNotification = false
        var groupCode = ""
        var zoneName = ""
        val myCode = PrefsManager.getInstance(this).getString(
            "MY_CODE",
            ""
        )
        Log.e(
            "MyFirebaseMsgService",
            "onMessageReceived: myFirebaseToken : ${
                PrefsManager.getInstance(this.getApplicationContext()).getString(
                    "firebaseToken", ""
                )
            }" +
                    " | myCode : $myCode"
        )

        Log.d("MyFirebaseMsgService", "onMessageReceived: " + Gson().toJson(remoteMessage.data))

        Log.d("MyFirebaseMsgService", "From: ${remoteMessage.from}")
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.data)
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val text = remoteMessage.data["text"]
            val username = remoteMessage.data["username"]
            val uid = remoteMessage.data["uid"]
            val fcmToken = remoteMessage.data["fcm_token"]
            val friendName = remoteMessage.data["senderName"]
            val senderFirebaseToken = remoteMessage.data["senderFirebaseToken"]
            val notificationType = remoteMessage.data["notificationType"]
            Log.e("MyFirebaseMsgService", "onMessageReceived: title ==> " + title +" body " + body )

            val groupMemberFirebaseToken = ArrayList<String>()
            try {
                // Example payload: {"chat":false,"friend":true,"group":false}. These three keys
                // are required and are read in order. If "friend" is missing, "chat" is already
                // set but "group" stays false.
                val notificationTypeJson = JSONObject(notificationType.orEmpty())
                isChatNotification = notificationTypeJson.getBoolean("chat")
                val friend = notificationTypeJson.getBoolean("friend")
                isGroupNotification = notificationTypeJson.getBoolean("group")
                // "zone" is optional and counts as false when absent.
                isZoneNotification = if (notificationTypeJson.has("zone")) {
                    notificationTypeJson.getBoolean("zone")
                } else {
                    false
                }

                if (isZoneNotification) {
                    // A missing "zoneName" becomes the string "null".
                    zoneName = remoteMessage.data["zoneName"].toString()
                }
                Log.e(
                    "MyFirebaseMsgService",
                    "onMessageReceived: " + isChatNotification + " " + friend + " : isChatNotification : " + isChatNotification
                )

                if (isGroupNotification) {
                    groupCode = remoteMessage.data["groupCode"].toString()
                    val groupMemberFCMTokenString = remoteMessage.data["membersFireBaseToken"]
                    // The list is comma-separated and each token is trimmed, so "t1, t2" becomes
                    // ["t1","t2"].
                    val tokenList = groupMemberFCMTokenString?.split(",")
                    tokenList?.forEach { token ->
                        groupMemberFirebaseToken.add(token.trim())
                    }
                    Log.e("TAG", "onMessageReceived: groupMemberFirebaseToken ===> $groupMemberFirebaseToken")

                    Log.e(
                        "MyFirebaseMsgService",
                        "onMessageReceived:  : isGroupNotification : " + isGroupNotification
                                + " groupCode=" + groupCode
                                + " groupMemberFirebaseToken = " + groupMemberFirebaseToken
                    )
                } else {
                    groupCode=""
                }
            } catch (e: JSONException) {
                Log.e("MyFirebaseMsgService", "onMessageReceived: error" + e.message)
            }


            Log.d(
                "MyFirebaseMsgService",
                "onMessageReceived: title = $title | body = $body | friendName = $friendName | firebaseToken = $senderFirebaseToken | notificationType = $notificationType"
            )

            // let runs even when title or body is null, and toString() then yields "null". The
            // title holds the sender's code and also serves as the group name.
            title.let { messageTitle ->
                body.let { messageBody ->
                    val receiverCode = messageTitle.toString()
                    val msg = messageBody.toString()
                    val senderToken = senderFirebaseToken.toString()
                    val senderName = friendName.toString()

                    // Branch order sets precedence: chat, then zone, then group. When several
                    // flags are true, the first one wins.
                    val intent = when {
                        isChatNotification -> {
                            Intent(
                                this@PrilaNo,
                                MessagingActivity::class.java
                            ).apply {
                                putExtra("receiverCode", receiverCode)
                                putExtra("name", senderName)
                                putExtra("firebaseToken", senderToken)
                                putExtra("FriendPosition", 0)
                            }
                        }
                        isZoneNotification -> {
                            Intent(
                                this@PrilaNo,
                                ZoneLocationActivity::class.java
                            ).apply {
                                putExtra("zoneName", zoneName)
                                putExtra("isFromNotification", true)
                            }
                        }
                        isGroupNotification -> {
                            Intent(
                                this@PrilaNo,
                                GroupChatRoomActivity::class.java
                            ).apply {
                                this@apply.putExtra("GroupCode", groupCode)
                                this@apply.putExtra("GroupName", messageTitle.toString())
                                this@apply.putExtra("GroupPosition", 0)
                                this@apply.putExtra("CIRCLE_MEMBER_TOKEN", Gson().toJson(groupMemberFirebaseToken))

                            }
                        }
                        else -> {
                            // Preloads the friend-request native ad before that screen opens.
                            IKSdkController.preloadNativeAd(AdHelper.FRIEND_REQUEST_NATIVE, null)
                            Intent(this@PrilaNo, ReceivedFriendRequestsActivity::class.java)
                        }
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Each notification gets its own request code, so its PendingIntent keeps its own intent.
                    val pendingIntent = PendingIntent.getActivity(
                        this, System.currentTimeMillis().toInt() /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val notificationManager =
                        getApplicationContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                    // The channel is created only once. Its importance and vibration are fixed
                    // after that, so changing them here does not affect a channel that already
                    // exists.
                    val channelId = "my_package_channel_1"
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        val channel = NotificationChannel(channelId, "my_package_channel", NotificationManager.IMPORTANCE_HIGH)
                        channel.setDescription("my_package_first_channel")
                        channel.enableVibration(true)
                        channel.setVibrationPattern(longArrayOf(0))
                        notificationManager.createNotificationChannel(channel)
                    }

                    val notificationBuilder = NotificationCompat.Builder(getApplicationContext(), channelId)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    notificationBuilder.setContentTitle(receiverCode).setContentText(msg)
                        .setSmallIcon(R.mipmap.ic_launcher).setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setAutoCancel(true).setContentIntent(pendingIntent)
                        .setTicker(null).setLargeIcon(
                            BitmapFactory.decodeResource(
                                this@PrilaNo.getResources(),
                                R.mipmap.ic_launcher
                            )
                        ).setVibrate(longArrayOf(0))

                    // Milliseconds truncated to Int give each message its own id, so notifications
                    // stack. Truncation can produce negative ids.
                    val notificationId = System.currentTimeMillis().toInt()

                    val notification = notificationBuilder.build()
                    notificationManager.notify(notificationId, notification)

                    if (isChatNotification) {
                        val buddyChatFragment = MyApplication.buddyChatFragment
                        if (buddyChatFragment != null) {
                            // The position is resolved on this thread. Only the UI update is
                            // posted.
                            val position =
                                buddyChatFragment.fetchBuddyPositionByCode(receiverCode)

                            Log.e(
                                "MyFirebaseMsgService",
                                "updateLastMessage: ${position} | friend code : $receiverCode"
                            )

                            // onMessageReceived runs off the main thread, so the fragment update
                            // is posted to the main looper.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                buddyChatFragment.updateLastMessage(position, msg, senderName)
                            }
                        }
                    }
                }
            }

            // Both refresh requests below run for every data message, whatever its type.
            val userCode = myCode!!
            val friendsService = ApiClient.getFriendsClient(this@PrilaNo)
                .create(ApiClient.ApiService::class.java)
            try {
                val call: retrofit2.Call<JsonObject> =
                    friendsService.getPendingFriendRequest(
                        JsonObject().apply {
                            addProperty(
                                "userCode",
                                userCode
                            )
                        }.also {
                            Log.e(
                                "MyFirebaseMsgService",
                                "getNotificationFount: " + it
                            )
                        })
                // The request is asynchronous and FriendRequestCallback handles the reply. The
                // catch only covers errors raised while building the call.
                call.enqueue(FriendRequestCallback())
            } catch (e: Exception) {
                Log.e(
                    "RetrofitResponce",
                    "getNotificationFount: " + e.message
                )
            }

            val messageService = ApiClient.getMessageClient(this@PrilaNo)
                .create(ApiClient.ApiService::class.java)
            try {
                val unreadCall: retrofit2.Call<JsonObject> =
                    messageService.getUnreadMessage(userCode)
                // The title (the sender's code) is handed to ChatCountCallback.
                unreadCall.enqueue(ChatCountCallback(this@PrilaNo, title.toString()))
            } catch (e: Exception) {
                Log.e(
                    "RetrofitResponse",
                    "getUnReadMessageCount outer catch: " + e.message
                )
            }
        } else {
            Log.e(
                "MyFirebaseMsgService",
                "remoteMessage.getData().isEmpty()=" + remoteMessage.getData().isEmpty()
            )
        }

    }

    /**
     * Both counts are set to the number of result entries, which is senders, not messages. For
     * example, two senders with 3 and 5 unread give 2. The method returns after the first matching
     * sender is updated, but only if the fragment exists.
     */
    fun getUserCount(response: JSONObject, friendCode: String) {
        try {
            if (response.getBoolean("success")) {
                val result = response.getJSONArray("result")
                val mainActivity = MyApplication.mainActivity
                if (mainActivity != null) {
                    mainActivity.updateTotalUserUnreadMessageCount(result.length())
                    mainActivity.updateChatNotificationCount(result.length())
                }
                for (i in 0 until result.length()) {
                    val item = result.getJSONObject(i)
                    // The value is unused, but a missing "_id" still throws JSONException and ends
                    // the loop.
                    item.getString("_id")
                    val totalUnread = item.getInt("totalUnread")
                    val senderCode = item.getString("senderCode")
                    Log.e("MyFirebaseMsgService", "getUserCount: senderCode : $senderCode | friendCode : $friendCode")
                    if (senderCode == friendCode) {
                        val buddyChatFragment = MyApplication.buddyChatFragment
                        if (buddyChatFragment != null) {
                            buddyChatFragment.updateChatNotificationCount(friendCode, totalUnread)
                            return
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("MyFirebaseMsgService", "onNewToken : $token")
        // Stored under "firebaseToken", the same key onMessageReceived logs.
        PrefsManager.getInstance(applicationContext).setString("firebaseToken", token)
    }

    companion object {

    }
}
