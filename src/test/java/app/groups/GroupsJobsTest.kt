/*
 * Drives the group features end to end under Robolectric: creating, joining, renaming and deleting
 * groups, and the group map. Ann acts for another phone, through REST `phone` calls and through a
 * socket from Harness.phoneSocket. The tests reach into app state through static MyApplication
 * references and compare it with the server's getGroup listing. groupsTab runs its `before` lambda
 * after home is up but before the Groups tab loads, so groups made there show in the tab's first
 * load. Every socket opened is kept in `sockets` and disconnected in tearDown.
 */
package app.groups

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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.friends.FriendsTabsFragment
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.EnterGroupActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupCreationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupDetailsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupIdentifierActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupModificationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import io.socket.client.IO
import io.socket.client.Socket
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.Harness

/** The group jobs from the home screen; Ann's phone acts through the backend (REST and socket) as another phone would. */
@RunWith(RobolectricTestRunner::class)
class GroupsJobsTest : BackendTest() {
    /**
     * One fixed code, used both in the REST calls and in the socket payloads.
     */
    private val ann = "44ANN"
    /**
     * Collects every socket annSocket opens, so that tearDown can close them.
     */
    private val sockets = mutableListOf<Socket>()

    @Before
    fun setUp() {
        // Switches the harness to later-launch mode before any activity is built.
        Harness.laterLaunch()
        phone("addUser", "code" to ann, "firebaseToken" to "token-ann", "userName" to "Ann phone")
    }

    /**
     * Runs after every test, so a socket cannot outlive its test.
     */
    @After
    fun tearDown() = sockets.forEach { it.disconnect() }

    /** The codes of the groups the server lists for [user]. */
    private fun groupsOf(user: String) = phone("getGroup", "userCode" to user).getAsJsonArray("groups").map { it.asJsonObject["code"].asString }

    /** The group [code] as the server lists it for [user]. */
    private fun group(user: String, code: String): JsonObject =
        phone("getGroup", "userCode" to user).getAsJsonArray("groups").map { it.asJsonObject }.single { it["code"].asString == code }

    /**
     * Member codes in the server's order; after a join, the creator comes first and the joiner
     * second.
     */
    private fun members(user: String, code: String) = group(user, code).getAsJsonArray("members").map { it.asString }

    private fun home(): MainActivity = launchHome()

    private fun <T : Activity> next(): T = Harness.launch(Harness.nextStarted()!!)

    /** A tap, a second after the last one (several screens ignore taps within a second of each other). */
    private fun Activity.click(id: Int) = tap(findViewById(id))

    private fun tap(view: View) {
        // Advancing the main looper clock by one second first keeps each tap outside the window in
        // which a screen ignores a repeat tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(view.performClick())
    }

    private fun toast(id: Int): Boolean = Harness.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(id) }

    /** Home → "Your user list" → the Groups tab; returns the tab's list once loaded with [count] groups. */
    private fun groupsTab(count: Int, before: () -> Unit = {}): RecyclerView {
        // Home is up before `before()` runs, so groups created in it are loaded when the tab
        // opens.
        val home = home()
        before()
        home.click(R.id.llYourUserListView)
        val users = next<LiveLocationTrackingActivity>() as FragmentActivity
        var tabs: FriendsTabsFragment? = null
        // The tabs fragment can attach after the activity resumes, so the safe cast leaves `tabs`
        // null until it is there with a view.
        assertTrue(Harness.idleUntil { tabs = users.supportFragmentManager.findFragmentById(R.id.flFragment) as? FriendsTabsFragment; tabs?.view != null })
        tabs!!.binding.tabLayoutView.getTabAt(1)!!.select()
        // Tab index 1 shows the groups page; the test waits until that fragment, reached through
        // the static reference, is resumed.
        assertTrue(Harness.idleUntil { MyApplication.communityGroupsFragment?.isResumed == true })
        val list = MyApplication.communityGroupsFragment!!.binding.rvGroupViewDisplay
        // Waits for the exact count, so a list still loading is not taken as the result.
        assertTrue(Harness.idleUntil { list.adapter?.itemCount == count })
        return list
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolls to the position, then measures and lays out at fixed 1000 by 2000 bounds, so the
        // holder is bound at once without waiting for a frame.
        scrollToPosition(position)
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Registers the socket for tearDown as it is created.
     */
    private fun annSocket(): Socket = Harness.phoneSocket(port, ann).also { sockets += it }

    /**
     * Sends a "sendlocation" event whose payload is a JSON string carrying Ann's code and a nested
     * latitude and longitude.
     */
    private fun Socket.sendLocation(at: LatLng) = emit("sendlocation", JSONObject().put("code", ann)
        .put("location", JSONObject().put("latitude", at.latitude).put("longitude", at.longitude)).toString())

    /** The Groups tab's "+" → "Create group". */
    private fun createScreen(): GroupCreationActivity {
        // Expects no groups, then opens the "+" menu and taps Create group.
        groupsTab(0)
        val users = MyApplication.liveLocationTrackingActivity!!
        users.click(R.id.ivCreate)
        users.click(R.id.llCreateGroup)
        return next()
    }

    @Test
    fun createGroupThenShareItsCode() {
        val create = createScreen()
        create.findViewById<EditText>(R.id.etCircleNameViewDisplay).setText("Hikers")
        create.click(R.id.btnCreateNewCircleViewDisplay)
        val share = next<GroupIdentifierActivity>()
        assertTrue(toast(R.string.group_created_successfully))
        val code = share.findViewById<TextView>(R.id.tvCircleCodeViewDisplay).text.toString()
        // A valid code has six upper-case letters or digits with exactly three digits, as in
        // "123ABC"; the code is passed as the message so a failure shows it.
        assertTrue(code, code.matches(Regex("[0-9A-Z]{6}")) && code.count { it.isDigit() } == 3)
        val group = group(me, code)
        assertEquals(listOf("Hikers", me), listOf("groupName", "createdBy").map { group[it].asString })
        // The groups fragment's own list already holds the new group, read through the static
        // reference.
        assertEquals(listOf("Hikers"), MyApplication.communityGroupsFragment!!.apiGroupList.map { it.groupName })

        share.click(R.id.ivCopyViewDisplay)
        assertEquals(code, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        share.click(R.id.llShareCodeViewDisplay)
        @Suppress("DEPRECATION") val text = Harness.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The share text ends with the group invite link carrying the new code.
        assertTrue(text, text.endsWith("https://group-invite.example?groupCode=$code"))
    }

    @Test
    fun createWithABlankNameMarksTheFieldAndSendsNothing() {
        val create = createScreen()
        val name = create.findViewById<EditText>(R.id.etCircleNameViewDisplay)
        name.setText("  ")
        create.click(R.id.btnCreateNewCircleViewDisplay)
        // A name of only spaces gets the error "Empty" on the field.
        assertEquals("Empty", name.error?.toString())
        // Nothing reaches the server and the screen stays open.
        assertTrue(groupsOf(me).isEmpty() && !create.isFinishing)
    }

    @Test
    fun joinGroupByCodeListsItForBothMembers() {
        phone("createGroup", "groupName" to "Book club", "groupCode" to "123ABC", "userCode" to ann)
        groupsTab(0)
        val users = MyApplication.liveLocationTrackingActivity!!
        users.click(R.id.ivCreate)
        users.click(R.id.llJoinGroup)
        val join = next<EnterGroupActivity>()
        // Typed in lower case, yet it joins the group Ann created as "123ABC".
        join.findViewById<EditText>(R.id.pinViewAccountCodeViewDisplay).setText("123abc")
        join.click(R.id.joinButtonViewDisplay)
        assertTrue(toast(R.string.added_successfully))
        assertTrue(join.isFinishing)
        // Ann, as creator, is listed first, and this user, who joined, second.
        assertEquals(listOf(ann, me), members(ann, "123ABC"))
        val row = MyApplication.communityGroupsFragment!!.binding.rvGroupViewDisplay.row(0)
        assertEquals("Book club", row.text(R.id.tvCircleNameViewDisplay))
        // The member count label is the count, a space, and the members string.
        assertEquals("2 " + app.getString(R.string.members), row.text(R.id.tvCircleMemberCountViewDisplay))
    }

    @Test
    fun joinByAnInviteLinkWithAWrongCodeIsRefused() {
        val link = Uri.parse("https://group-invite.example?groupCode=999ZZZ")
        Harness.launch<SplashActivity>(Intent(Intent.ACTION_VIEW, link, app, SplashActivity::class.java))
        val join = next<EnterGroupActivity>()
        assertEquals("999ZZZ", join.findViewById<EditText>(R.id.pinViewAccountCodeViewDisplay).text.toString())
        // The test waits on Harness.configFetched before tapping join.
        assertTrue(Harness.configFetched())
        join.click(R.id.joinButtonViewDisplay)
        assertTrue(toast(R.string.group_not_found))
        assertEquals(emptyList<String>(), groupsOf(me))
        // After a refusal the join screen stays open and this user is in no group.
        assertTrue(!join.isFinishing)
    }

    @Test
    fun adminRenamesThenDeletesTheGroup() {
        val list = groupsTab(1) {
            phone("createGroup", "groupName" to "Runners", "groupCode" to "456DEF", "userCode" to me)
            phone("joinGroup", "groupCode" to "456DEF", "userCode" to ann)
        }
        // Ann joined in the `before` lambda, so the row shows two members.
        assertEquals("2 " + app.getString(R.string.members), list.row(0).text(R.id.tvCircleMemberCountViewDisplay))
        tap(list.row(0).findViewById(R.id.ivCircleEditViewDisplay))
        val rename = next<GroupModificationActivity>()
        rename.findViewById<EditText>(R.id.etGroupNameViewDisplay).setText("Night  runners ")
        rename.click(R.id.btnUpdateGroupNameViewDisplay)
        assertTrue(Harness.idleUntil { rename.isFinishing })
        // The name is trimmed and its double space collapsed: "Night  runners " is saved as "Night
        // runners", and both Ann's view and the row show that name.
        assertEquals("Night runners", group(ann, "456DEF")["groupName"].asString)
        assertEquals("Night runners", list.row(0).text(R.id.tvCircleNameViewDisplay))

        tap(list.row(0).findViewById(R.id.ivCircleDeleteViewDisplay))
        val confirm = ShadowDialog.getLatestDialog() as Dialog
        // The confirmation dialog is titled with the delete_group string.
        assertEquals(app.getString(R.string.delete_group), confirm.findViewById<TextView>(R.id.tvTitleViewDisplay).text.toString())
        tap(confirm.findViewById(R.id.btnYesViewDisplay))
        assertTrue(Harness.idleUntil { list.adapter!!.itemCount == 0 })
        // The deletion removes the group for other members too, not only from this user's list.
        assertTrue("456DEF" !in groupsOf(ann))
    }

    @Test
    fun deletingGroupsInARowThenRenamingActsOnTheTappedRows() {
        val codes = listOf("111AAA", "222BBB", "333CCC")
        val list = groupsTab(3) { codes.forEach { phone("createGroup", "groupName" to "Group $it", "groupCode" to it, "userCode" to me) } }
        // Each pass deletes row 0 and waits for the count to fall, from three to two and then to
        // one.
        for (left in listOf(2, 1)) {
            tap(list.row(0).findViewById(R.id.ivCircleDeleteViewDisplay))
            tap((ShadowDialog.getLatestDialog() as Dialog).findViewById(R.id.btnYesViewDisplay))
            assertTrue(Harness.idleUntil { list.adapter!!.itemCount == left })
        }
        // The remaining row is the third group created, so each delete hit the row that was
        // tapped.
        assertEquals("Group 333CCC", list.row(0).text(R.id.tvCircleNameViewDisplay))
        tap(list.row(0).findViewById(R.id.ivCircleEditViewDisplay))
        val rename = next<GroupModificationActivity>()
        rename.findViewById<EditText>(R.id.etGroupNameViewDisplay).setText("Last")
        rename.click(R.id.btnUpdateGroupNameViewDisplay)
        assertTrue(Harness.idleUntil { rename.isFinishing })
        assertEquals("Last", list.row(0).text(R.id.tvCircleNameViewDisplay))
        // The server agrees that only 333CCC is left.
        assertEquals(listOf("333CCC"), groupsOf(me))
    }

    @Test
    fun groupMapShowsMembersFollowsOneAndAdminRemovesThem() {
        // Opened before the tab loads so the `before` lambda can send Ann's location.
        val annPhone = annSocket()
        val annAt = LatLng(48.8584, 2.2945)
        val list = groupsTab(1) {
            phone("createGroup", "groupName" to "Cyclists", "groupCode" to "789GHI", "userCode" to me)
            phone("joinGroup", "groupCode" to "789GHI", "userCode" to ann)
            // Said again while the server has not stored it (under load a socket's message is now and then lost).
            assertTrue(Harness.idleUntil { annPhone.sendLocation(annAt); phone("getGroupMemberInfo", "groupCode" to "789GHI").getAsJsonArray("members")[1]
                .asJsonObject.getAsJsonObject("currentLocation")["latitude"].asDouble == annAt.latitude })
        }
        // The navigate button on the group row opens the group map.
        tap(list.row(0).findViewById(R.id.llNavigateViewDisplay))
        val groupMap = next<GroupDetailsActivity>()
        // One marker for each member, this user and Ann, keyed by user code.
        assertTrue(Harness.idleUntil { groupMap.markersMap.size == 2 })
        assertEquals(annAt, groupMap.markersMap[ann]!!.position)
        assertEquals("Ann phone", groupMap.markersMap[ann]!!.title)
        val members = groupMap.findViewById<RecyclerView>(R.id.recyclerviewDisplay)
        // Row 0 is this user, labelled with the "you" string; row 1 is Ann by her userName.
        assertEquals(app.getString(R.string.you), members.row(0).text(R.id.item_titleViewDisplay))
        assertEquals("Ann phone", members.row(1).text(R.id.item_titleViewDisplay))

        // Following Ann: her marker moves with her.
        tap(members.row(1))
        val annNext = LatLng(48.8606, 2.3376)
        // Ann's phone sends each fix as it comes; the follow reaches the server on its own time.
        val socket = { MyApplication.getInstance()!!.socketRepository!!.mSocket.let { "app socket ${it?.id()}, connected ${it?.connected()}" } }
        // The location is sent again on each poll until Ann's marker reaches the new point.
        assertTrue(socket(), Harness.idleUntil { annPhone.sendLocation(annNext); groupMap.markersMap[ann]!!.position == annNext })

        // The admin removes Ann.
        tap(members.row(1).findViewById(R.id.ivDeleteViewDisplay))
        tap((ShadowDialog.getLatestDialog() as Dialog).findViewById(R.id.btnYesViewDisplay))
        // Only this user stays in the member list after Ann is removed.
        assertTrue(Harness.idleUntil { members.adapter!!.itemCount == 1 })
        // No marker remains at Ann's last position once she is removed.
        assertTrue(groupMap.fetchMMap()!!.markers.none { it.position == annNext })
        assertEquals(listOf(me), members(me, "789GHI"))
        // Ann's own listing no longer holds the group.
        assertTrue("789GHI" !in groupsOf(ann))
    }
}
