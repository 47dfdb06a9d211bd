/*
 * Tests that pushes sent by other users through the backend reach this phone as notifications, and
 * that tapping each opens the right screen. Each test first gives the messaging service a new
 * token so the backend registers this user with it, then makes another user act through REST or a
 * socket. deliverPushTo waits for the backend's recorded push, turns its data into an FCM receive
 * intent and runs the service on it. Notifications are told apart from earlier ones by
 * snapshotting the notification manager first. A per-test run number keeps users and tokens
 * distinct on the backend that the whole class shares.
 */
package app.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.NearbyPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ReceivedFriendRequestsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.LockscreenActivity
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.PrilaNo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import io.socket.client.IO
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import testing.Harness

/** Pushes made by another user (over the backend, as that phone would) reach this phone as notifications that open their screens. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : BackendTest() {
    /**
     * Read fresh on each use so it always reflects the current application's notification manager.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)
    /**
     * JUnit makes a new instance for each test, so each test takes the next number from the shared
     * counter.
     */
    private val run = runs.incrementAndGet()
    /**
     * Run 3 gives the code "B0003", which is unique among the class's tests.
     */
    private val bob = "B%04d".format(run) // each test has its own users on the class's backend
    /**
     * Unique per test, so a push meant for this test's phone can be picked out of everything the
     * backend has sent.
     */
    private val myToken = "token-me-$run"

    /**
     * The counter lives in the companion so that it outlives each test instance.
     */
    companion object {
        private val runs = java.util.concurrent.atomic.AtomicInteger()
    }

    @Before
    fun setUp() {
        Harness.laterLaunch()
        // Bob exists on the backend before any test step, with a fixed token that his pushes are
        // sent from.
        phone("addUser", "code" to bob, "firebaseToken" to "token-bob", "userName" to "Bob phone")
    }

    /**
     * Builds the four flags the backend expects, with only the named kind true: type("chat") gives
     * chat true and friend, zone and group false.
     */
    private fun type(kind: String) = JsonObject().apply { listOf("chat", "friend", "zone", "group").forEach { addProperty(it, it == kind) } }

    /**
     * FCM hands the service a new token (the system creates it and starts it with the token intent, before the app's start
     * has run its first main-thread task), then the app starts from the launcher to home, registering this user with it.
     */
    private fun startWithNewToken(): MainActivity {
        // Built without an intent, with onCreate and onStartCommand called by hand, so the token
        // intent is handled before home is launched.
        val service = Robolectric.buildService(PrilaNo::class.java).get()
        service.onCreate()
        service.onStartCommand(Intent(FirebaseMessagingService.NEW_TOKEN_ACTION).putExtra("token", myToken), 0, 1)
        // The service must have stored the token in the preferences, where the app's registration
        // reads it.
        assertEquals(myToken, prefs.getString("firebaseToken", ""))
        return launchHome()
    }

    /**
     * Bob or another user befriends this user through the backend, without a nickname.
     */
    private fun befriend(code: String) = Harness.befriend(port, code, me)

    /** The push the backend sends to this phone's token, delivered to the messaging service as the FCM host does. */
    private fun deliverPushTo(token: String, body: String? = null): Notification {
        // Matches pushes to the token; a null body matches any body, so callers pass one when
        // several pushes share the token.
        val wanted = { push: BackendServer.Push -> push.token == token && (body == null || push.body == body) }
        assertTrue(Harness.idleUntil { BackendServer.pushes().any(wanted) })
        // The latest matching push is used, so an older push to the same token is not picked.
        val push = BackendServer.pushes().last(wanted)
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender")
        // Every data entry of the push becomes an intent extra, as on a real FCM delivery.
        push.data.forEach { (key, value) -> message.putExtra(key, value) }
        return deliver(message, "my_package_channel_1")
    }

    private fun deliver(message: Intent, channel: String): Notification {
        // Snapshot of the notifications already posted, so only one this delivery adds is
        // returned.
        val before = shadowOf(notifications).allNotifications.toSet()
        Robolectric.buildService(PrilaNo::class.java, message).create().startCommand(0, 1)
        var posted: Notification? = null
        assertTrue(Harness.idleUntil {
            // Only a new notification on the expected channel counts, so one posted on another
            // channel is not mistaken for it.
            posted = shadowOf(notifications).allNotifications.lastOrNull { it !in before && it.channelId == channel }
            posted != null
        })
        return posted!!
    }

    /** The user taps the notification: the screen its intent names opens. */
    private fun <T : Activity> tap(notification: Notification): T {
        // Sends the notification's pending intent; the screen it starts is then launched for the
        // test.
        notification.contentIntent.send()
        return Harness.launch(Harness.nextStarted()!!)
    }

    @Test
    fun friendRequestPushOpensTheInboxAndRefreshesTheBadge() {
        val home = startWithNewToken()
        // Bob asks to be this user's friend, which makes the backend push a friend request to this
        // user's token.
        phone("addFriends", "currentUserCode" to bob, "friendCode" to me, "nickName" to "Me")
        val notification = deliverPushTo(myToken)
        assertEquals(bob, notification.extras.getString(Notification.EXTRA_TITLE))
        val badge = home.findViewById<TextView>(R.id.tvNotificationCountAppBarView)
        // The home badge shows the single pending request once the push has been handled.
        assertTrue(Harness.idleUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "1" })
        val inbox = tap<ReceivedFriendRequestsActivity>(notification)
        val list = inbox.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFriendRequestViewDisplay)
        assertTrue(Harness.idleUntil { list.adapter?.itemCount == 1 })
    }

    @Test
    fun chatMessagePushOpensTheChatWithTheSender() {
        val home = startWithNewToken()
        befriend(bob)
        // Bob's chat screen sends the message, then the notification for it.
        phone("sendMessage", "senderCode" to bob, "receiverCode" to me, "message" to "Where are you?")
        // The chat notification goes through the backend from Bob's token to this phone's token,
        // as Bob's phone would send it.
        phone("sendNotification", "senderToken" to "token-bob", "receiverToken" to myToken, "title" to bob,
            "body" to "Where are you?", "notificationType" to type("chat"))
        val notification = deliverPushTo(myToken)
        assertEquals("Where are you?", notification.extras.getString(Notification.EXTRA_TEXT))
        val chatBadge = home.findViewById<TextView>(R.id.tvChatNotificationCountView)
        assertTrue(Harness.idleUntil { chatBadge.visibility == View.VISIBLE && chatBadge.text.toString() == "1" })
        val chat = tap<MessagingActivity>(notification)
        // The chat opened carries the sender's code, user name and token, taken from the backend
        // rather than from the push text.
        assertEquals(bob, chat.intent.getStringExtra("receiverCode"))
        assertEquals("Bob phone", chat.intent.getStringExtra("name"))
        assertEquals("token-bob", chat.intent.getStringExtra("firebaseToken"))
    }

    @Test
    fun chatPushesFromTwoFriendsEachOpenTheirSendersChat() {
        startWithNewToken()
        val carol = "C%04d".format(run)
        phone("addUser", "code" to carol, "firebaseToken" to "token-carol", "userName" to "Carol phone")
        val (fromBob, fromCarol) = listOf(bob to "token-bob", carol to "token-carol").map { (friend, token) ->
            befriend(friend)
            phone("sendNotification", "senderToken" to token, "receiverToken" to myToken, "title" to friend,
                "body" to "Hi from $friend", "notificationType" to type("chat"))
            deliverPushTo(myToken, "Hi from $friend")
        }
        // Carol's notification is tapped first and Bob's second, which shows that each keeps its
        // own sender instead of the latest one.
        assertEquals(carol, tap<MessagingActivity>(fromCarol).intent.getStringExtra("receiverCode"))
        assertEquals(bob, tap<MessagingActivity>(fromBob).intent.getStringExtra("receiverCode"))
    }

    @Test
    fun zoneAlertPushOpensTheZone() {
        startWithNewToken()
        befriend(bob)
        // A 200 m zone named School for this user, which Bob's reported positions are checked
        // against.
        phone("addZone", "location" to JsonObject().apply { addProperty("latitude", 21.0); addProperty("longitude", 105.8) },
            "zoneName" to "School", "zoneRadius" to 200.0, "userCode" to me)
        // Bob's phone reports its position over the socket: first away from the zone, then inside it.
        val socket = IO.socket("http://127.0.0.1:$port/", IO.Options().apply { forceNew = true }).connect() // a phone of its own, not the app's connection
        try {
            assertTrue(Harness.idleUntil { socket.connected() })
            // Walked again while the server has pushed no entering (under load a socket's message is now and then lost).
            assertTrue((1..3).any {
                // 21.1 is about 11 km north of the centre, so the first report is outside the zone
                // and the second, at the centre, is an entry.
                for (latitude in listOf(21.1, 21.0)) {
                    socket.emit("notification-alert", JSONObject().put("latitude", latitude).put("longitude", 105.8).put("userCode", bob).toString())
                    // Pauses between the two reports so the server gets them in order.
                    Thread.sleep(300)
                }
                Harness.idleUntil(15_000) { BackendServer.pushes().any { it.token == myToken && it.body == "$bob entered School" } }
            })
            // Picked by its body, since an earlier push to the same token came from the friend
            // request.
            val notification = deliverPushTo(myToken, "$bob entered School") // after the friend request's push
            assertEquals("$bob entered School", notification.extras.getString(Notification.EXTRA_TEXT))
            val zone = tap<ZoneLocationActivity>(notification)
            val title = zone.findViewById<TextView>(R.id.tvToolbarTitleViewDisplay)
            // The zone screen's title is the zone name followed by the localized word for zone.
            assertTrue(Harness.idleUntil { title.text.toString() == "School " + app.getString(R.string.zone) })
        } finally {
            // Closed in finally so the extra socket does not outlive a failed test.
            socket.close()
        }
    }

    @Test
    fun groupMessagePushOpensTheGroupChat() {
        startWithNewToken()
        val family = "F%04d".format(run)
        phone("createGroup", "groupName" to "Family", "groupCode" to family, "userCode" to bob)
        phone("joinGroup", "groupCode" to family, "userCode" to me)
        // Bob's group chat room notifies each other member.
        phone("sendNotification", "senderToken" to "token-bob", "receiverToken" to myToken, "title" to "Family",
            "body" to "Dinner at 7", "notificationType" to type("group"), "groupCode" to family,
            "membersFireBaseToken" to "token-bob,$myToken")
        val group = tap<GroupChatRoomActivity>(deliverPushTo(myToken))
        assertEquals(family, group.intent.getStringExtra("GroupCode"))
        assertEquals("Family", group.intent.getStringExtra("GroupName"))
    }

    /**
     * Feature keys sent in promos, each with the screen it must open; two keys share one activity,
     * and only chat_friends also names a fragment.
     */
    private val features = mapOf("track_location" to LiveLocationTrackingActivity::class.java, "nearby_locations" to NearbyPlacesActivity::class.java,
        "zone_alerts" to ZoneNotificationActivity::class.java, "chat_friends" to LiveLocationTrackingActivity::class.java)

    @Test
    fun lockScreenPromoShowsItsCardAndOpensEachFeature() {
        startWithNewToken()
        for ((feature, screen) in features) {
            // A data message that carries a feature key and the title and body of the
            // notification.
            val promo = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("feature", feature)
                .putExtra("gcm.notification.title", "Find your family").putExtra("gcm.notification.body", "Tap to see")
            val notification = deliver(promo, "lockscreen_channel_id")
            // The promo posts a full-screen intent, and sending it opens the lock-screen card.
            notification.fullScreenIntent.send()
            val card = Harness.launch<LockscreenActivity>(Harness.nextStarted()!!)
            assertEquals("Find your family", card.findViewById<TextView>(R.id.tvNotificationTitle).text.toString())
            // The card fills its clock text after a moment, so the looper is moved on a second
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(card.findViewById<TextView>(R.id.tvTime).text.isNotEmpty())
            card.findViewById<View>(R.id.btnViewDetails).performClick()
            val opened = Harness.nextStarted()!!
            // The feature key is the assertion message, so a failure names the feature that opened
            // the wrong screen.
            assertEquals(feature, screen.name, opened.component!!.className)
            if (feature == "chat_friends") assertEquals("chatFriendsFragment", opened.getStringExtra("openFragment"))
            // Launches the opened screen before the next promo, so the next started intent read is
            // the new card's.
            Harness.launch<Activity>(opened)
        }
    }

    @Test
    fun splashRoutesEachPromotedFeature() {
        for ((feature, screen) in features) {
            // The splash screen reads the feature from the ik_notify_feature extra and starts that
            // feature's screen in place of its usual route.
            Harness.launch<SplashActivity>(Intent(app, SplashActivity::class.java).putExtra("ik_notify_feature", feature))
            val opened = Harness.nextStarted()!!
            assertEquals(feature, screen.name, opened.component!!.className)
            if (feature == "chat_friends") assertEquals("chatFriendsFragment", opened.getStringExtra("openFragment"))
        }
    }
}
