/*
 * Drives the app's chat screens end to end in Robolectric against one local backend, with a second
 * socket.io client acting as phone B. Before each test, otherPhone registers phone B over HTTP,
 * connects its own socket and records every "recieve-message" and "group-message" event it hears
 * into received. Tests then seed friendships, groups and messages through post, walk the app from
 * the launcher to a chat screen, and check what the screen lists, what phone B heard, and what the
 * backend stored and pushed. The lookup helpers poll with Harness.idleUntil, because lists fill
 * and pages are put up asynchronously.
 */
package app.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.friends.BuddyChatFragment
import app.friends.ChatTabsFragment
import app.friends.FriendListFragment
import app.friends.GroupListFragment
import backend.BackendServer
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Harness

/** One-to-one and group chat between the app's user and a second phone acting on the backend. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    companion object {
        // Base URL ending in a slash: post appends an endpoint name straight to it, e.g. url +
        // "addUser".
        private lateinit var url: String

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once for the class, so every test shares this backend and the users,
            // friendships and groups that earlier tests stored in it; the port
            // Harness.startBackend returns becomes part of url.
            url = "http://127.0.0.1:${Harness.startBackend(mapOf("sessionOpenlanguage" to "1"))}/"
        }
    }

    /**
     * Phone B's user code: its code in addUser, its userCode on the socket and the sender or
     * friend code in every seeded request.
     */
    private val friend = "27XKQ"
    /**
     * One client serves every post call of a test.
     */
    private val http = OkHttpClient()
    private lateinit var phoneB: Socket
    /**
     * Socket.io callbacks add to this list on the client's own threads while the test thread reads
     * it inside idleUntil, hence a copy-on-write list. JUnit makes a new test instance per test,
     * so the list starts empty each time.
     */
    private val received = CopyOnWriteArrayList<Pair<String, JSONObject>>()

    /** The second phone: registered, on the socket, hearing what the app sends it. */
    @Before
    fun otherPhone() {
        // With this flag set, the splash routes to home instead of the first-run screens.
        app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE).edit().putBoolean("pref_key_first_load", true).commit()
        // Granted up front so that no permission prompt stands between launch and the home screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Registers phone B with firebaseToken "token-b"; the push checks in the tests look for
        // that token in BackendServer.pushes().
        post("addUser", JSONObject().put("code", friend).put("firebaseToken", "token-b").put("userName", "Phone B"))
        // forceNew gives phone B a connection of its own, so its events never arrive on the app's
        // socket.
        phoneB = IO.socket(url, IO.Options().apply { forceNew = true }) // a phone of its own, not the app's connection
        // Handlers are set before connect so that no event sent right after connecting is missed;
        // each payload's first argument is parsed as a JSON object.
        for (event in listOf("recieve-message", "group-message")) phoneB.on(event) { received += event to JSONObject(it[0].toString()) }
        phoneB.connect()
        // Ties this socket to phone B's code on the backend, so messages addressed to that code
        // are delivered to it.
        phoneB.emit("init-user", JSONObject().put("userCode", friend).toString())
        // Polls every 20 ms for up to 40 seconds, then fails the test with the message below if
        // the socket never connected.
        val end = System.currentTimeMillis() + 40_000
        while (!phoneB.connected() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("phone B not connected", phoneB.connected())
    }

    @After
    fun close() { phoneB.close() }

    /**
     * Blocks the test thread until the backend answers and parses the body as JSON; a body that is
     * not JSON throws. use closes the response either way.
     */
    private fun post(name: String, body: JSONObject): JSONObject = http.newCall(Request.Builder().url(url + name)
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()) }

    /** Starts the program from the launcher to the home screen; returns it once the app's user is known to the backend. */
    private fun home(): MainActivity {
        // Launches from the launcher, so the splash's routing runs as it does on a phone.
        val home = Harness.launch<MainActivity>(Harness.startFromLauncher())
        // Ready once the backend answers getFriends for this user and the home screen lists its
        // own code among the online users.
        Harness.idleUntil { post("getFriends", JSONObject().put("myCode", home.myCode)).has("friends") && home.onlineUsers.contains(home.myCode) }
        // A condition that is never true just idles the main thread for the 1000 ms timeout; the
        // false result is ignored.
        Harness.idleUntil(1000) { false } // a user looks at the screen before tapping (the menu ignores taps within a second)
        return home
    }

    /**
     * Phone B sends the request and the app's user accepts it, so each side lists the other as a
     * friend.
     */
    private fun befriend(me: String) {
        // nickName is the name phone B gives the app's user.
        post("addFriends", JSONObject().put("currentUserCode", friend).put("friendCode", me).put("nickName", "Me"))
        post("acceptFriend", JSONObject().put("currentUserCode", me).put("friendCode", friend))
    }

    /** Phone B writes to the app's user as its chat screen does: the stored message and the live socket event. */
    private fun sendFromB(me: String, text: String) {
        // The stored copy feeds chat history and unread counts.
        post("sendMessage", JSONObject().put("senderCode", friend).put("receiverCode", me).put("message", text))
        // The socket event is what an open chat screen hears live; sending both matches what phone
        // B's own chat screen does.
        phoneB.emit("send-message", JSONObject().put("userCode", me).put("message", text).toString())
    }

    /**
     * The !! fails the test at once if the click started no activity.
     */
    private fun click(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        return Harness.launch(Harness.nextStarted()!!)
    }

    /**
     * Searches the activity's fragments and their direct child fragments, one level deep, and
     * takes the first resumed one of cls. The wait is needed because pager pages attach after
     * their host is up.
     */
    private fun <T : Fragment> fragment(activity: Activity, cls: Class<T>): T {
        var found: T? = null
        Harness.idleUntil {
            found = (activity as AppCompatActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance(cls).firstOrNull { it.isResumed }
            found != null
        }
        // If nothing turned up before idleUntil gave up, this throws a NullPointerException.
        return found!!
    }

    /**
     * Each poll that finds no view holder scrolls to the position and returns false, so a later
     * poll sees the row laid out; the row count is checked first so that scrolling never targets a
     * row that does not exist yet.
     */
    private fun row(list: RecyclerView, position: Int): View {
        // The screen may scroll its list to the newest row meanwhile: the row is scrolled to until it is laid out.
        assertTrue("no row $position", Harness.idleUntil(40_000) {
            (list.adapter?.itemCount ?: 0) > position &&
                (list.findViewHolderForAdapterPosition(position) != null || run { list.scrollToPosition(position); false })
        })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first row of a page's list, from the page on screen once its list is laid out (a page may be put up anew meanwhile). */
    private fun <T : Fragment> firstRow(activity: Activity, page: Class<T>, list: (T) -> RecyclerView): View {
        // Describes the list's last seen state for the failure message below.
        var state = "no page"
        var row: View? = null
        Harness.idleUntil(40_000) {
            // The page is looked up afresh on every poll: a page put up anew has a new list, and
            // the old one would never lay out.
            val rows = list(fragment(activity, page))
            state = "items ${rows.adapter?.itemCount}, shown ${rows.isShown}, ${rows.width}x${rows.height}"
            row = rows.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        return row ?: throw AssertionError("no row 0 of ${page.simpleName}: $state")
    }

    /**
     * Reads one text per adapter position, in adapter order, scrolling to each row so its view
     * holder exists.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        row(list, it).findViewById<TextView>(id).text.toString()
    }

    /**
     * Sets the box directly and clicks send; an empty text takes the screen's refusal path.
     */
    private fun type(activity: Activity, box: Int, send: Int, text: String) {
        activity.findViewById<EditText>(box).setText(text)
        activity.findViewById<View>(send).performClick()
    }

    @Test
    fun pairChatFromAFriendRowBothWays() {
        val home = home()
        val me = home.myCode
        befriend(me)
        // Stored before the chat opens, so the chat loads it as history: one row.
        post("sendMessage", JSONObject().put("senderCode", friend).put("receiverCode", me).put("message", "hello from B"))

        val tracking = click(home, R.id.llYourUserListView)
        val screen = firstRow(tracking, FriendListFragment::class.java) { it.binding.rvFriendViewDisplay }.let {
            assertEquals("Phone B", it.findViewById<TextView>(R.id.tvFriendNameViewDisplay).text.toString())
            it.findViewById<View>(R.id.llChatNowViewDisplay).performClick()
            // Built through a controller rather than Harness.launch, so the test can later drive
            // the chat's lifecycle and destroy it.
            Robolectric.buildActivity(MessagingActivity::class.java, Harness.nextStarted()!!).setup()
        }
        val chat = screen.get()
        val messages = chat.findViewById<RecyclerView>(R.id.rvChatViewDisplay)
        assertEquals("Phone B", chat.findViewById<TextView>(R.id.tvToolbarTitleViewDisplay).text.toString())
        assertTrue(Harness.idleUntil { messages.adapter!!.itemCount == 1 })
        assertEquals(listOf("hello from B"), texts(messages, R.id.messageDisplayView))

        type(chat, R.id.messageBoxViewDisplay, R.id.btnSendViewDisplay, "hi B")
        // Phone B must hear the message with the app's user as senderCode.
        assertTrue(Harness.idleUntil { received.any { (e, m) -> e == "recieve-message" && m.getString("message") == "hi B" && m.getString("senderCode") == me } })
        // The backend must also push it to phone B's token.
        assertTrue(Harness.idleUntil { BackendServer.pushes().any { it.token == "token-b" && it.body == "hi B" } })

        sendFromB(me, "live from B")
        // Three rows: the stored message, the one typed here and the live one from phone B.
        assertTrue(Harness.idleUntil { messages.adapter!!.itemCount == 3 })
        assertEquals(listOf("hello from B", "hi B", "live from B"), texts(messages, R.id.messageDisplayView))
        val history = post("getChatHistory", JSONObject().put("user1Code", friend).put("user2Code", me)).getJSONArray("chatHistory")
        // Index 1 is the second entry of the stored history, the app's own reply.
        assertEquals("hi B", history.getJSONObject(1).getString("message"))

        // A closed chat stops hearing the socket, so a chat opened later is not answered twice.
        val socket = MyApplication.instance!!.socketRepository!!.mSocket!!
        // Exactly one listener while the chat is open.
        assertEquals(1, socket.listeners("recieve-message").size)
        screen.pause().stop().destroy()
        // Destroying the chat removes its listener; it must drop to zero.
        assertEquals(0, socket.listeners("recieve-message").size)
    }

    @Test
    fun sendingAnEmptyMessageIsRefusedWithItsToast() {
        val home = home()
        befriend(home.myCode)
        val chat = firstRow(click(home, R.id.llYourUserListView), FriendListFragment::class.java) { it.binding.rvFriendViewDisplay }.let {
            it.findViewById<View>(R.id.llChatNowViewDisplay).performClick()
            Harness.launch<MessagingActivity>(Harness.nextStarted()!!)
        }
        type(chat, R.id.messageBoxViewDisplay, R.id.btnSendViewDisplay, "")
        // The refusal shows this string's toast.
        assertEquals(app.getString(R.string.message_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        // Nothing was added to the message list.
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.rvChatViewDisplay).adapter!!.itemCount)
    }

    @Test
    fun groupChatFromTheHomeChatEntryBothWays() {
        val home = home()
        val me = home.myCode
        // Phone B creates the group and the app's user joins it, so both are members.
        post("createGroup", JSONObject().put("groupName", "Family").put("groupCode", "G7K2P").put("userCode", friend))
        post("joinGroup", JSONObject().put("groupCode", "G7K2P").put("userCode", me))
        // Each call asks the backend again and counts the chat entries of the user's first group.
        val stored = { post("getGroup", JSONObject().put("userCode", me)).getJSONArray("groups").getJSONObject(0).getJSONArray("chat").length() }
        phoneB.emit("group-message", JSONObject().put("groupCode", "G7K2P").put("message", "welcome").put("sender", friend)
            .put("senderName", "Phone B").toString())
        // Waits until the socket message is stored, so the group list can show it as the last
        // message.
        assertTrue(Harness.idleUntil { stored() == 1 })

        home.findViewById<View>(R.id.llChatWithYourFriendsView).performClick()
        val screen = Robolectric.buildActivity(LiveLocationTrackingActivity::class.java, Harness.nextStarted()!!).setup()
        val tracking = screen.get()
        // Page 1 of the chat tabs is the group list.
        fragment(tracking, ChatTabsFragment::class.java).binding.viewPagerView.currentItem = 1
        val room = firstRow(tracking, GroupListFragment::class.java) { it.binding.rvGroupViewDisplay }.let {
            assertEquals("Family", it.findViewById<TextView>(R.id.tvFriendNameViewDisplay).text.toString())
            assertTrue(it.findViewById<TextView>(R.id.tvLastMessageDisplay).text.contains("welcome"))
            it.performClick()
            // Pauses and stops the tracking screen as the system does when the room covers it;
            // restart().resume() below brings it back.
            screen.pause().stop()
            Harness.launch<GroupChatRoomActivity>(Harness.nextStarted()!!)
        }
        val messages = room.findViewById<RecyclerView>(R.id.rvChatViewDisplay)
        assertTrue(Harness.idleUntil { messages.adapter!!.itemCount == 1 })
        // One row, sent by phone B.
        assertEquals(listOf("Phone B"), texts(messages, R.id.tvNameViewDisplay))

        type(room, R.id.etMessageBoxViewDisplay, R.id.btnSendViewDisplay, "hello group")
        assertTrue(Harness.idleUntil { received.any { (e, m) -> e == "group-message" && m.getString("message") == "hello group" && m.getString("sender") == me } })
        assertTrue(Harness.idleUntil { BackendServer.pushes().any { it.token == "token-b" && it.body == "hello group" && it.data["groupCode"] == "G7K2P" } })

        phoneB.emit("group-message", JSONObject().put("groupCode", "G7K2P").put("message", "see you").put("sender", friend)
            .put("senderName", "Phone B").toString())
        assertTrue(Harness.idleUntil { messages.adapter!!.itemCount == 3 })
        // Order of arrival: stored welcome, the user's own message, then the live one.
        assertEquals(listOf("welcome", "hello group", "see you"), texts(messages, R.id.tvMessageViewDisplay))
        assertEquals("Phone B", texts(messages, R.id.tvNameViewDisplay)[2])

        room.findViewById<View>(R.id.ivBackViewDisplay).performClick()
        assertTrue(room.isFinishing)
        // Returning to the tracking screen refreshes the group list, whose first group must now
        // show the latest message.
        screen.restart().resume()
        Harness.idleUntil { fragment(tracking, GroupListFragment::class.java).groupList.firstOrNull()?.lastMessage == "see you" }
        assertTrue(firstRow(tracking, GroupListFragment::class.java) { it.binding.rvGroupViewDisplay }
            .findViewById<TextView>(R.id.tvLastMessageDisplay).text.contains("see you"))
    }

    @Test
    fun aNewGroupWithNoMessageYetIsListedOnTheGroupChatPage() {
        val home = home()
        post("createGroup", JSONObject().put("groupName", "Family").put("groupCode", "G7K2P").put("userCode", friend))
        post("joinGroup", JSONObject().put("groupCode", "G7K2P").put("userCode", home.myCode))
        home.findViewById<View>(R.id.llChatWithYourFriendsView).performClick()
        val tracking = Robolectric.buildActivity(LiveLocationTrackingActivity::class.java, Harness.nextStarted()!!).setup().get()
        fragment(tracking, ChatTabsFragment::class.java).binding.viewPagerView.currentItem = 1
        val row = firstRow(tracking, GroupListFragment::class.java) { it.binding.rvGroupViewDisplay }
        assertEquals("Family", row.findViewById<TextView>(R.id.tvFriendNameViewDisplay).text.toString())
    }

    @Test
    fun unreadCountGoesToZeroOnceRead() {
        var home = home()
        val me = home.myCode
        befriend(me)
        sendFromB(me, "are you there?")
        sendFromB(me, "call me")
        // The home screen is finished and launched again so that it reads the unread state fresh.
        home.finish()
        home = home()
        val badge = home.findViewById<TextView>(R.id.tvChatNotificationCountView)
        Harness.idleUntil { badge.visibility == View.VISIBLE }
        // Two messages from one friend count as one: the badge counts friends with unread
        // messages.
        assertEquals("1", badge.text.toString())

        val tracking = click(home, R.id.llChatWithYourFriendsView)
        val list = fragment(tracking, BuddyChatFragment::class.java)
        val rows = list.binding.rvFriendListViewDisplay
        // The chat list's row for phone B holds both unread messages.
        Harness.idleUntil { list.buddies.firstOrNull()?.unrealMessageCount == 2 }
        assertTrue(Harness.idleUntil { row(rows, 0).findViewById<View>(R.id.ivUnreadDotDisplay).visibility == View.VISIBLE })
        row(rows, 0).let {
            assertEquals("Phone B: call me", it.findViewById<TextView>(R.id.tvLastMessageDisplay).text.toString())
            it.performClick()
        }
        val chat = Harness.launch<MessagingActivity>(Harness.nextStarted()!!)
        // Opening the chat marks its messages read on the backend, leaving its unread list empty.
        assertTrue(Harness.idleUntil { post("getUnreadMessage", JSONObject().put("userCode", me)).getJSONArray("result").length() == 0 })
        @Suppress("DEPRECATION") chat.onBackPressed()
        // After back, the row's count, its dot and the home badge all clear.
        assertTrue(Harness.idleUntil { list.buddies[0].unrealMessageCount == 0 })
        assertTrue(Harness.idleUntil { row(rows, 0).findViewById<View>(R.id.ivUnreadDotDisplay).visibility == View.GONE })
        assertTrue(Harness.idleUntil { badge.visibility == View.GONE })
        // Back marks the chat read again with nothing left unread: the count of friends with unread messages stays at zero.
        assertFalse(Harness.idleUntil(3000) { home.fetchTotalUserUnreadMessageCount() != 0 })
    }

    @Test
    fun aMessageReachesAChatOpenedFromTheSecondFriendRowBeforeTheChatListWasShown() {
        // Cleared so that no chat list from an earlier test in this process is held.
        MyApplication.buddyChatFragment = null // as in a fresh process
        val home = home()
        val me = home.myCode
        // Phone C is befriended before phone B, and the assertion below expects phone B on the
        // second row.
        post("addUser", JSONObject().put("code", "31PQR").put("firebaseToken", "token-c").put("userName", "Phone C"))
        post("addFriends", JSONObject().put("currentUserCode", "31PQR").put("friendCode", me).put("nickName", "Me"))
        post("acceptFriend", JSONObject().put("currentUserCode", me).put("friendCode", "31PQR"))
        befriend(me)
        val tracking = click(home, R.id.llYourUserListView)
        // Waits until the friend list is laid out before its second row is read.
        firstRow(tracking, FriendListFragment::class.java) { it.binding.rvFriendViewDisplay }
        row(fragment(tracking, FriendListFragment::class.java).binding.rvFriendViewDisplay, 1).let {
            assertEquals("Phone B", it.findViewById<TextView>(R.id.tvFriendNameViewDisplay).text.toString())
            it.findViewById<View>(R.id.llChatNowViewDisplay).performClick()
        }
        val chat = Harness.launch<MessagingActivity>(Harness.nextStarted()!!)
        sendFromB(me, "live from B")
        val messages = chat.findViewById<RecyclerView>(R.id.rvChatViewDisplay)
        // The live message must reach the open chat as its one row.
        assertTrue(Harness.idleUntil { messages.adapter!!.itemCount == 1 })
    }
}
