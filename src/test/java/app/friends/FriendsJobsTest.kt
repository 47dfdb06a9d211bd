/*
 * Drives the app's friend features end to end under Robolectric, while `phone(...)` calls act
 * directly on the backend for other users, as their phones would. Each test reaches a screen from
 * home and taps views. It waits with Harness.idleUntil for the asynchronous answers to land, then
 * checks the UI (toasts, rows, badges, dialogs) against what the server reports through
 * getFriends, getPendingFriendRequest and getDisconnectedFriends. setUp runs before every test: it
 * puts the harness in later-launch mode and registers bob, whose code comes from a class-wide
 * counter. Screens started by a tap are picked up with Harness.nextStarted and usually built with
 * Harness.launch.
 */
package app.friends

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alteno.gpstracker.phonetracker.phonelocation.activity.FriendsListActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.HelpUsSupportActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ReceivedFriendRequestsActivity
import com.google.android.material.tabs.TabLayout
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ShareSecurityCodeActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.Harness

/** The friends jobs from the home screen, with a second user acting through the backend as another phone would. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest : BackendTest() {
    /**
     * JUnit makes a new instance for each test method, so each test takes the next number from the
     * shared counter: 1, 2, 3 and so on.
     */
    private val run = runs.incrementAndGet()
    /**
     * The format pads the number to four digits, so run 7 gives "B0007"; `addCat` builds Cat's
     * code the same way with a "C" prefix.
     */
    private val bob = "B%04d".format(run) // each test has its own users on the class's backend

    /**
     * Kept in the companion so that one counter outlives the per-test instances; AtomicInteger
     * keeps every increment distinct.
     */
    companion object {
        private val runs = java.util.concurrent.atomic.AtomicInteger()
    }

    @Before
    fun setUp() {
        // Runs before any activity is built, so every screen in the test starts in this launch
        // mode.
        Harness.laterLaunch()
        // Registers bob on the server so that any test can send him requests, take requests from
        // him or befriend him.
        phone("addUser", "code" to bob, "firebaseToken" to "token-bob", "userName" to "Bob phone")
    }

    /** The launcher, on a later launch, reaches home; waits until the server knows this user. */
    private fun homeScreen(): ActivityController<MainActivity> {
        // `setup()` takes the activity through create, start and resume, using the launcher intent
        // from the harness.
        val home = Robolectric.buildActivity(MainActivity::class.java, Harness.startFromLauncher()).setup()
        // assertTrue fails the test if idleUntil gives up before the flag turns true, so later
        // steps never run against an unregistered user.
        assertTrue(Harness.idleUntil { prefs.getBoolean("IS_USER_REGISTER", false) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user reads the screen before tapping
        return home
    }

    /**
     * Drops the controller; tests that need pause and resume call homeScreen instead.
     */
    private fun home(): MainActivity = homeScreen().get()

    /** Bob asks and this user accepts, through the backend. */
    private fun befriend(code: String) = Harness.befriend(port, code, me)

    /**
     * Each entry is a JSON object; the tests read its friendCode, isTracking and nickName fields.
     */
    private fun friendsOf(code: String) = phone("getFriends", "myCode" to code).getAsJsonArray("friends").map { it.asJsonObject }

    /**
     * Waits until the adapter holds exactly `count` items and a holder is bound at `position`. For
     * example, row(0, 1) right after one of two rows is confirmed keeps polling until the list has
     * shrunk to one.
     */
    private fun RecyclerView.row(position: Int, count: Int): View {
        assertTrue(Harness.idleUntil { adapter?.itemCount == count && findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A view of the screen, once the screen has put it up. */
    private fun <T : View> Activity.view(id: Int): T {
        // Polls because fragments and lists can put their views up after the activity itself is
        // resumed.
        assertTrue(Harness.idleUntil { findViewById<View>(id) != null })
        return findViewById(id)
    }

    /**
     * Reads the text of a child TextView of a row as a plain String, for comparing with expected
     * values.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Launches the next screen the app starts. */
    private fun <T : Activity> next(): T = Harness.launch(Harness.nextStarted()!!)

    /**
     * performClick returns true only when a click listener is attached, so the assert also fails
     * on a view that nothing handles.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    /**
     * Only the latest toast is compared, so a toast that a later one has replaced can no longer be
     * matched.
     */
    private fun toast(id: Int): Boolean = Harness.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(id) }

    /**
     * Lists the friendCode of each pending request the server reports for `code`.
     */
    private fun pending(code: String) = phone("getPendingFriendRequest", "userCode" to code)
        .getAsJsonArray("pendingFriends").map { it.asJsonObject["friendCode"].asString }

    @Test
    fun shareMyCodeShowsCopiesAndSharesItWithTheInviteLink() {
        // The share card on home opens the screen that shows this user's own code.
        home().click(R.id.llShareMySecurityCodeView)
        val share = next<ShareSecurityCodeActivity>()
        assertEquals(me, share.findViewById<TextView>(R.id.tvCodeViewDisplay).text.toString())
        share.click(R.id.ivCopyViewDisplay)
        assertEquals(me, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        share.click(R.id.llShareCodeViewDisplay)
        val chooser = Harness.nextStarted()!!
        // The chooser wraps the real send intent in EXTRA_INTENT; the typed getter used here is
        // deprecated, hence the suppression.
        @Suppress("DEPRECATION") val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assert message, so a failure shows the whole share text.
        assertTrue(text, text.contains("$me \n https://share.example?userCode=$me"))
        share.click(R.id.ivHelp)
        // The help intent is only inspected by class name; it is not launched.
        assertEquals(HelpUsSupportActivity::class.java.name, Harness.nextStarted()!!.component!!.className)
        share.click(R.id.llAddFriends)
        assertTrue(next<Activity>() is RegisterAccountActivity)
    }

    private fun addFriendScreen(): RegisterAccountActivity {
        home().click(R.id.llAddFriendView)
        return next()
    }

    /**
     * Fills the code, then the name, then taps add, so every validation path below goes through
     * the same button.
     */
    private fun RegisterAccountActivity.submit(code: String, name: String) {
        findViewById<EditText>(R.id.pinOtherCodeViewDisplay).setText(code)
        findViewById<EditText>(R.id.edtOtherCodeNameViewDisplay).setText(name)
        click(R.id.btnAddAccountViewDisplay)
    }

    @Test
    fun addFriendByCodeSendsTheRequestTheFriendSeesAndCancelsIt() {
        val add = addFriendScreen()
        // The code is typed in lower case ("b0007" for "B0007"), yet the server records the
        // request under bob's real code, as pending(bob) shows.
        add.submit(bob.lowercase(), "Bobby")
        assertTrue(toast(R.string.friend_request_sent_successfully))
        assertEquals(listOf(me), pending(bob))
        // The cancel dialog is the latest one shown after a request succeeds; cancelling it
        // removes the request and closes the add screen.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.btnCancelRequestViewDisplay).performClick())
        assertTrue(toast(R.string.request_cancel_successfully))
        assertEquals(emptyList<String>(), pending(bob))
        assertTrue(add.isFinishing)
    }

    @Test
    fun addFriendChecksNameCodeAndOwnCodeBeforeAsking() {
        val add = addFriendScreen()
        // A name of one space counts as empty, so the name check comes first even though the code
        // is valid.
        add.submit(bob, " ")
        assertTrue(toast(R.string.please_enter_name))
        add.submit("", "Bob")
        assertTrue(toast(R.string.please_enter_code))
        add.submit(me, "Me")
        assertTrue(toast(R.string.you_can_not_enter_your_code))
        // No attempt above reaches the server, so no pending request exists for this user.
        assertEquals(emptyList<String>(), pending(me))
    }

    @Test
    fun addFriendShowsTheServersRefusals() {
        val add = addFriendScreen()
        // An unknown code is refused by the server with user_not_found.
        add.submit("99ZZZ", "Nobody")
        assertTrue(toast(R.string.user_not_found))
        // Bob has already asked this user, so a new request from this side is refused as already
        // sent.
        phone("addFriends", "currentUserCode" to bob, "friendCode" to me, "nickName" to "Me")
        add.submit(bob, "Bob")
        assertTrue(toast(R.string.friend_request_already_sent))
        // Once this user accepts, the same submission is refused with you_are_already_friends.
        phone("acceptFriend", "currentUserCode" to me, "friendCode" to bob)
        add.submit(bob, "Bob")
        assertTrue(toast(R.string.you_are_already_friends))
    }

    @Test
    fun inviteLinkOpensAddFriendWithTheCodeFilledIn() {
        // An invite link with a userCode query is delivered to the splash screen, which leads to
        // the add-friend screen.
        Harness.launch<SplashActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example?userCode=$bob"))
            .setClass(app, SplashActivity::class.java))
        val add = next<RegisterAccountActivity>()
        assertEquals(bob, add.findViewById<EditText>(R.id.pinOtherCodeViewDisplay).text.toString())
    }

    /** A second user, Cat, on the server; her code. */
    private fun addCat(): String = "C%04d".format(run).also { phone("addUser", "code" to it, "firebaseToken" to "token-cat", "userName" to "Cat phone") }

    /** Bob and then Cat ask this user to be friends; Cat's code. */
    private fun bobAndCatAsk(): String = addCat().also { cat ->
        for (asker in listOf(bob, cat)) phone("addFriends", "currentUserCode" to asker, "friendCode" to me, "nickName" to "Me")
    }

    @Test
    fun requestsInboxConfirmsOneDeletesAnotherAndTheHomeBadgeFollows() {
        // The controller is kept so the test can pause and resume home to make it refresh.
        val home = homeScreen()
        val cat = bobAndCatAsk()
        home.pause().resume() // the user comes back to the app
        val badge = home.get().findViewById<TextView>(R.id.tvNotificationCountAppBarView)
        // The badge is updated only after the resume has reloaded the count, so the test polls for
        // both visibility and the text "2".
        assertTrue(Harness.idleUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "2" })
        home.get().click(R.id.rlAppbarNotificationView)
        val inbox = next<ReceivedFriendRequestsActivity>()
        val list = inbox.view<RecyclerView>(R.id.rvFriendRequestViewDisplay)
        // Rows read "code (userName)", in the order the requests were sent: bob first, then Cat.
        assertEquals("$bob (Bob phone)", list.row(0, 2).text(R.id.tvFriendRequestCodeViewDisplay))
        list.row(0, 2).findViewById<View>(R.id.btnConformViewDisplay).performClick()
        // After the confirm, bob's row leaves the list and Cat's row moves up to position 0.
        assertEquals("$cat (Cat phone)", list.row(0, 1).text(R.id.tvFriendRequestCodeViewDisplay))
        assertEquals(listOf(me), friendsOf(bob).map { it["friendCode"].asString })
        assertEquals(listOf(bob), friendsOf(me).map { it["friendCode"].asString })
        list.row(0, 1).findViewById<View>(R.id.btnDeleteViewDisplay).performClick()
        // Deleting Cat's request empties the list without making a friendship on either side.
        assertTrue(Harness.idleUntil { list.adapter!!.itemCount == 0 })
        assertEquals(emptyList<String>(), pending(me))
        assertEquals(emptyList<String>(), friendsOf(cat))
        home.pause().resume()
        // With no requests left, the badge is hidden (GONE) after the next resume.
        assertTrue(Harness.idleUntil { badge.visibility == View.GONE })
    }

    @Test
    fun requestsInboxReloadsAfterARequestWithdrawnWhileItWasOpen() {
        val home = homeScreen()
        val cat = bobAndCatAsk()
        home.get().click(R.id.rlAppbarNotificationView)
        // The inbox is loaded with both rows before the request is withdrawn on the server.
        val list = next<ReceivedFriendRequestsActivity>().view<RecyclerView>(R.id.rvFriendRequestViewDisplay)
        list.row(0, 2)
        phone("rejectFriend", "currentUserCode" to me, "friendCode" to bob) // Bob's phone withdraws his request
        list.row(0, 2).findViewById<View>(R.id.btnConformViewDisplay).performClick()
        // Compared with a literal string, not a string resource.
        assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == "Friend request not found" })
        // After the failed confirm the list holds only Cat's row, so confirming position 0 accepts
        // Cat.
        list.row(0, 1).findViewById<View>(R.id.btnConformViewDisplay).performClick()
        assertTrue(toast(R.string.friend_request_accepted_successfully))
        assertEquals(listOf(cat), friendsOf(me).map { it["friendCode"].asString })
    }

    /** Home's "your user list" card opens the User list tab on its Friends page. */
    private fun friendsPage(): LiveLocationTrackingActivity {
        // The user-list card on home starts LiveLocationTrackingActivity.
        home().click(R.id.llYourUserListView)
        return next()
    }

    @Test
    fun friendsListCountsFriendsAndOpensChatHistoryAndNavigation() {
        // homeScreen waits until this user is registered, which has to happen before befriend can
        // link the two users.
        homeScreen()
        befriend(bob)
        val live = friendsPage()
        val row = live.view<RecyclerView>(R.id.rvFriendViewDisplay).row(0, 1)
        // The count label is the friends string followed by " (n)", here " (1)".
        assertEquals(app.getString(R.string.friends) + " (1)", live.findViewById<TextView>(R.id.tvFriendCountViewDisplay).text.toString())
        assertEquals("Bob phone", row.text(R.id.tvFriendNameViewDisplay))
        row.findViewById<View>(R.id.llChatNowViewDisplay).performClick()
        // The chat and history intents are only inspected for their target class and the friend's
        // code; neither screen is launched.
        val chat = Harness.nextStarted()!!
        assertEquals(MessagingActivity::class.java.name, chat.component!!.className)
        assertEquals(bob, chat.getStringExtra("receiverCode"))
        row.findViewById<View>(R.id.ivHistoryViewDisplay).performClick()
        val history = Harness.nextStarted()!!
        assertEquals(LocationTrackingActivity::class.java.name, history.component!!.className)
        assertEquals(bob, history.getStringExtra("friendCode"))
        row.findViewById<View>(R.id.llNavigateViewDisplay).performClick()
        // The navigate button starts another LiveLocationTrackingActivity.
        assertEquals(LiveLocationTrackingActivity::class.java.name, Harness.nextStarted()!!.component!!.className)
    }

    @Test
    fun deletingAFriendAsksThenDropsTheFriendshipOnBothSides() {
        homeScreen()
        befriend(bob)
        val live = friendsPage()
        // The delete icon opens a confirmation dialog; nothing is sent until its yes button is
        // tapped.
        live.view<RecyclerView>(R.id.rvFriendViewDisplay).row(0, 1).findViewById<View>(R.id.ivDeleteViewDisplay).performClick()
        val confirm = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(confirm.findViewById<View>(R.id.btnYesViewDisplay).performClick())
        assertTrue(toast(R.string.friend_deleted_successfully))
        // The label drops to " (0)" on this screen, and bob's own friend list loses this user as
        // well.
        assertEquals(app.getString(R.string.friends) + " (0)", live.findViewById<TextView>(R.id.tvFriendCountViewDisplay).text.toString())
        assertEquals(emptyList<JsonObject>(), friendsOf(bob))
    }

    @Test
    fun disconnectAndConnectToggleWhetherTheFriendSeesMyLocation() {
        homeScreen()
        befriend(bob)
        val live = friendsPage()
        val list = live.view<RecyclerView>(R.id.rvFriendViewDisplay)
        // The button's label names the action its next tap performs: after a disconnect it reads
        // connect.
        list.row(0, 1).findViewById<View>(R.id.btnDisconnectViewDisplay).performClick()
        // The row is looked up again on every poll because a rebind can replace the views of the
        // holder.
        assertTrue(Harness.idleUntil { list.row(0, 1).text(R.id.btnDisconnectViewDisplay) == app.getString(R.string.connect) })
        // Polled separately because the server may record the change after the label has already
        // flipped.
        assertTrue(Harness.idleUntil { !friendsOf(bob)[0]["isTracking"].asBoolean })
        list.row(0, 1).findViewById<View>(R.id.btnDisconnectViewDisplay).performClick()
        assertTrue(Harness.idleUntil { list.row(0, 1).text(R.id.btnDisconnectViewDisplay) == app.getString(R.string.disconnect) })
        assertTrue(Harness.idleUntil { friendsOf(bob)[0]["isTracking"].asBoolean })
    }

    @Test
    fun renamingAFriendSavesTheNickname() {
        homeScreen()
        befriend(bob)
        val live = friendsPage()
        // The edit icon reuses the add-friend screen with the friend's code filled in.
        live.view<RecyclerView>(R.id.rvFriendViewDisplay).row(0, 1).findViewById<View>(R.id.ivEditNameViewDisplay).performClick()
        val edit = next<RegisterAccountActivity>()
        assertEquals(bob, edit.findViewById<EditText>(R.id.pinOtherCodeViewDisplay).text.toString())
        edit.findViewById<EditText>(R.id.edtOtherCodeNameViewDisplay).setText("Uncle Bob")
        edit.click(R.id.btnAddAccountViewDisplay)
        assertTrue(toast(R.string.friend_name_updated_successfully))
        assertTrue(edit.isFinishing)
        // The new name is stored as the nickName in this user's friend list, not as bob's
        // userName.
        assertEquals("Uncle Bob", friendsOf(me)[0]["nickName"].asString)
    }

    /** The User list tab's Invisible page, reached from home. */
    private fun invisiblePage(home: MainActivity): LiveLocationTrackingActivity {
        home.click(R.id.llYourUserListView)
        val live = next<LiveLocationTrackingActivity>()
        // `getTabAt(2)!!` fails the test if the tab layout has fewer than three tabs.
        live.view<TabLayout>(R.id.tabLayoutView).getTabAt(2)!!.select()
        return live
    }

    @Test
    fun invisibleModeHidesMyLocationFromAFriendAndShowsItAgain() {
        homeScreen()
        befriend(bob)
        // The add-buddy button on the Invisible page opens a list of the friends who can currently
        // see this user.
        invisiblePage(home()).view<View>(R.id.llAddBuddyViewDisplay).performClick()
        val friends = next<FriendsListActivity>()
        val row = friends.view<RecyclerView>(R.id.rvConnectedBuddies).row(0, 1)
        assertEquals(bob, row.text(R.id.tvUserCodeViewDisplay))
        row.findViewById<View>(R.id.btnDisconnectedFriendViewDisplay).performClick()
        assertTrue(toast(R.string.disconnected_successfully))
        // A disconnected friend leaves this list at once.
        assertEquals(0, friends.view<RecyclerView>(R.id.rvConnectedBuddies).adapter!!.itemCount)
        // The server now lists bob among this user's disconnected friends, and bob's view of this
        // user has tracking off.
        assertEquals(listOf(bob), phone("getDisconnectedFriends", "myCode" to me).getAsJsonObject("data").getAsJsonArray("friends")
            .map { it.asJsonObject["friend"].asString })
        assertTrue(!friendsOf(bob)[0]["isTracking"].asBoolean)
        // onBackPressed is deprecated, hence the suppression.
        @Suppress("DEPRECATION") friends.onBackPressed()
        // `next()` is typed as MainActivity by invisiblePage's parameter, so the back press must
        // have started home.
        val page = invisiblePage(next())
        val hidden = page.view<RecyclerView>(R.id.rvUnvisibleUserListViewDisplay)
        // Rows on the Invisible page prefix the code with "Code:".
        assertEquals("Code:$bob", hidden.row(0, 1).text(R.id.tvUserCodeViewDisplay))
        hidden.row(0, 1).findViewById<View>(R.id.btnConnectFriendView).performClick()
        assertTrue(toast(R.string.connected_successfully))
        assertEquals(0, hidden.adapter!!.itemCount)
        // With the last hidden friend reconnected, the page shows its empty placeholder.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llNoUnvisibleFriendViewDisplay).visibility)
        assertTrue(friendsOf(bob)[0]["isTracking"].asBoolean)
    }

    @Test
    fun invisibleTabLeftAndReopenedBeforeConnectIsAnsweredListsWhatTheServerStillHides() {
        homeScreen()
        val cat = addCat()
        // Each friend is made first and then hidden, so both start out on the Invisible page.
        for (friend in listOf(bob, cat)) { befriend(friend); phone("stopTracking", "currentUserCode" to me, "friendCode" to friend) }
        // A local function, so the server's hidden list can be read again at each step.
        fun hiddenOnServer() = phone("getDisconnectedFriends", "myCode" to me).getAsJsonObject("data").getAsJsonArray("friends")
            .map { it.asJsonObject["friend"].asString }
        home().click(R.id.llYourUserListView)
        // Built with Robolectric directly, not Harness.launch, so the controller stays available
        // for pause and resume.
        val live = Robolectric.buildActivity(LiveLocationTrackingActivity::class.java, Harness.nextStarted()).setup()
        live.get().view<TabLayout>(R.id.tabLayoutView).getTabAt(2)!!.select()
        val hidden = live.get().view<RecyclerView>(R.id.rvUnvisibleUserListViewDisplay)
        // Connects bob, who is in row 0 of 2.
        hidden.row(0, 2).findViewById<View>(R.id.btnConnectFriendView).performClick()
        val progress = ShadowDialog.getLatestDialog() as Dialog
        val looper = shadowOf(Looper.getMainLooper())
        // One deadline for both loops, 40 seconds from now.
        val end = System.currentTimeMillis() + 40_000
        // runOneTask runs a single main-looper task at a time, so stepping stops as soon as the
        // progress dialog hides. Sleeping while idle gives background threads time to post their
        // work.
        while (progress.isShowing && System.currentTimeMillis() < end) if (looper.isIdle) Thread.sleep(5) else looper.runOneTask() // up to setMyTracking's answer
        while (bob in hiddenOnServer() && System.currentTimeMillis() < end) Thread.sleep(5) // startTracking is done on the server; its answer waits
        live.pause().resume() // another tab and back, before that answer is handled
        assertTrue(toast(R.string.connected_successfully))
        // After the reload only Cat stays hidden, both on screen and on the server.
        assertEquals("Code:$cat", hidden.row(0, 1).text(R.id.tvUserCodeViewDisplay))
        assertEquals(listOf(cat), hiddenOnServer())
    }
}
