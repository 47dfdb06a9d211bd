/*
 * Drives the home screen's live-map jobs under Robolectric against the test backend, with Ann's
 * phone played through REST calls and a socket of its own. Each test opens home, befriends Ann
 * through the backend, then either runs the sharing service by hand or opens the explore map and
 * feeds it simulated GPS fixes. It checks the results where another phone would see them: the
 * server's friends list and history, the Realtime Database, and the map's markers, circles and
 * texts. Socket messages can be lost, so most checks resend inside Harness.idleUntil until the
 * server holds the value. Sockets are closed in tearDown so the next test starts with no live
 * connections.
 */
package app.map

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.friends.LiveLocationFragment
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ConfigurationSettingsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MapSelectionActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SplashActivity
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import io.socket.client.IO
import io.socket.client.Socket
import java.sql.Timestamp
import java.text.DecimalFormat
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.Harness

/** The live-map jobs from the home screen; a friend's phone acts through the backend (REST and socket) as another phone would. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest : BackendTest() {
    /**
     * Ann's user code, used as her REST identity, in every socket payload and when she is
     * befriended, so all three must agree.
     */
    private val ann = "44ANN"
    /**
     * Every socket opened for Ann is collected here so that tearDown can disconnect it even when a
     * test fails partway.
     */
    private val sockets = mutableListOf<Socket>()

    @Before
    fun setUp() {
        Harness.laterLaunch()
        // Registers Ann on the backend before any test step, so befriending her and her socket
        // messages name a user the server knows; her user name is the marker title checked later.
        phone("addUser", "code" to ann, "firebaseToken" to "token-ann", "userName" to "Ann phone")
    }

    /** Ann's sockets, and the app's as its process ends with the test: the live map left by one test follows no one in the next. */
    @After
    fun tearDown() {
        sockets.forEach { it.disconnect() }
        // The safe-call chain skips the disconnect when the app instance, its repository or its
        // socket was never created.
        MyApplication.instance?.socketRepository?.mSocket?.disconnect()
    }

    /** Ann's phone on the socket, announced as Ann. */
    private fun annSocket(): Socket = Harness.phoneSocket(port, ann).also { sockets += it }

    /**
     * Sends the payload as a JSON string rather than a JSONObject, with Ann's code and a nested
     * latitude/longitude object.
     */
    private fun Socket.sendLocation(at: LatLng) = emit("sendlocation", JSONObject().put("code", ann)
        .put("location", JSONObject().put("latitude", at.latitude).put("longitude", at.longitude)).toString())

    /** Ann and this user are friends (Ann asked, this user accepted), each sharing with the other. */
    private fun befriendAnn() = Harness.befriend(port, ann, me, nickName = "")

    /**
     * Starts the home screen through BackendTest, signed in as this user.
     */
    private fun home(): MainActivity = launchHome()

    /**
     * Launches the activity the previous screen asked to start; the !! fails the test at once if
     * nothing was started.
     */
    private fun <T : Activity> next(): T = Harness.launch(Harness.nextStarted()!!)

    /** A tap, a second after the last one (the home cards ignore taps within a second of each other). */
    private fun Activity.click(id: Int) {
        // Moving the main looper's clock on by a second lets the card's one-second tap guard
        // accept this tap, and the assert fails when the view has no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(findViewById<View>(id).performClick())
    }

    /** A GPS fix at [at], as the location provider delivers it. */
    private fun fix(at: LatLng) {
        // Accuracy and both timestamps are set so the fix looks fresh and complete to whatever
        // listener receives it.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.latitude
            longitude = at.longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // The shadow location manager passes the fix to the registered listeners; idling the main
        // looper then runs the callbacks those listeners posted.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads one Realtime Database path once, returning the snapshot's value, or null when the read
     * is cancelled or no answer arrives while the looper is idled.
     */
    private fun rtdb(path: String): Any? {
        var value: Any? = null
        // The listener writes into the captured local, so the value is only set after the main
        // looper has been idled below.
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            // A cancelled read is ignored, which leaves the result null.
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /** Where Ann's friends list shows this user, as the server stores it. */
    private fun seenByAnn(): LatLng? = phone("getFriends", "myCode" to ann).getAsJsonArray("friends").map { it.asJsonObject }
        .single { it["friendCode"].asString == me }.getAsJsonObject("currentLocation")?.let { LatLng(it["latitude"].asDouble, it["longitude"].asDouble) }

    @Test
    fun sharingServicePublishesEachFixAndRecordsAStay() {
        home()
        befriendAnn()
        // Befriending Ann made the app start the sharing service; nextStartedService takes that
        // start intent, and the next line checks that it names the service.
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationSharingService::class.java.name, started.component!!.className)
        // Robolectric does not run started services by itself, so the service is built from the
        // app's own intent and its create and start command are run by hand.
        val service = Robolectric.buildService(LocationSharingService::class.java, started).create().startCommand(0, 1).get()
        // The service must have gone to the foreground under notification id 45002, and the
        // notification manager must hold that notification with the sharing text.
        assertEquals(45002, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(45002)
        assertEquals(app.getString(R.string.you_are_sharing_your_location), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val here = LatLng(51.5007, -0.1246)
        // Waits for the app's socket to connect first, so the fix is not published before any
        // connection exists.
        assertTrue(Harness.idleUntil { MyApplication.instance!!.socketRepository!!.mSocket?.connected() == true })
        fix(here)
        assertTrue(Harness.idleUntil { seenByAnn() != null })
        assertEquals(here, seenByAnn())
        // The same fix must also reach the Realtime Database under this user's lat field, holding
        // the latitude as a plain double.
        assertEquals(here.latitude, rtdb("Users/$me/lat"))
        // Once the service has handled a fix it has stored a positive TIME_INTERVAL in the app's
        // preferences.
        assertTrue(prefs.getLong("TIME_INTERVAL", 0L) > 0L)

        // Five minutes later still there (the service times stays by the wall clock): one history point for this stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // Moving the service's last change time back five minutes makes the stay at this place
        // appear five minutes old when the next fix arrives at the same spot.
        service.lastChangeTimeMillis -= Duration.ofMinutes(5).toMillis()
        fix(here)
        // Re-read on each call, so every check asks the server for the current history.
        val history = { phone("getHistory", "code" to me).getAsJsonArray("userHistory") }
        assertTrue(Harness.idleUntil { history().size() == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        fix(here)
        // The condition is never true, so this only waits about a second for a second history
        // point, if any, to arrive before the count is checked.
        Harness.idleUntil(1000) { false }
        // Another minute at the same place adds no point: one stay gives one history entry.
        assertEquals(1, history().size())
    }

    @Test
    fun sharingStartsWhenLocationIsTurnedOnAfterHomeOpened() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location is off before home opens, so the first tap on the card must ask the user to
        // turn it on.
        locations.setLocationEnabled(false)
        val home = home()
        befriendAnn()
        home.click(R.id.llRealTimeLocationView)
        // Confirming the dialog must send the user to the system location settings screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYesViewDisplay).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        locations.setLocationEnabled(true)
        // With location back on, the same tap now starts the sharing service; only one more tap is
        // needed, with no restart of home.
        home.click(R.id.llRealTimeLocationView)
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationSharingService::class.java.name, started?.component?.className)
        Robolectric.buildService(LocationSharingService::class.java, started).create().startCommand(0, 1)
        val here = LatLng(51.5007, -0.1246)
        // The fix again while the server has not stored it (under load a socket's message is now and then lost).
        assertTrue(Harness.idleUntil { fix(here); seenByAnn() == here })
    }

    /**
     * Opens the explore map from the home card and returns its fragment once the map is ready.
     */
    private fun explore(home: MainActivity = home()): LiveLocationFragment {
        home.click(R.id.llRealTimeLocationView)
        val explore = next<LiveLocationTrackingActivity>() as FragmentActivity
        var fragment: LiveLocationFragment? = null
        assertTrue(Harness.idleUntil {
            // The fragment is looked up again on each pass because it may not be attached on the
            // first ones.
            fragment = explore.supportFragmentManager.findFragmentById(R.id.flFragment) as? LiveLocationFragment
            // Both the static map reference and the fragment's connected client are needed before
            // fixes and taps on this screen have any effect.
            LiveLocationFragment.mMap != null && fragment?.client?.isConnected == true
        })
        // Cannot be null here: the wait above only succeeds when a fragment was found.
        return fragment!!
    }

    /** Ann, our only friend, shares her location from her phone; the server has stored it. */
    private fun annSharesAt(annAt: LatLng): Socket {
        // Befriends Ann first, so the friends list read below has her at index 0 as the only
        // entry.
        befriendAnn()
        val annPhone = annSocket()
        // Said again while the server has not stored it (under load a socket's message is now and then lost).
        assertTrue(Harness.idleUntil { annPhone.sendLocation(annAt); phone("getFriends", "myCode" to me).getAsJsonArray("friends")[0].asJsonObject.getAsJsonObject("currentLocation")?.get("latitude")?.asDouble == annAt.latitude })
        return annPhone
    }

    @Test
    fun exploreMapFollowsAFriendWhoShares() {
        val home = home()
        val annAt = LatLng(40.7580, -73.9855)
        val annPhone = annSharesAt(annAt)

        val map = explore(home)
        val strip = map.binding!!.rvFriendsListViewDisplay
        // The first fix draws the friends the map holds by then (later ones wait GET_CURRENT_LOCATION_DELAY): the list first.
        assertTrue(Harness.idleUntil { strip.adapter!!.itemCount == 1 })
        // A point near Ann, so the distance shown later is a few kilometres.
        val mine = LatLng(40.7484, -73.9857)
        fix(mine)
        val gmap = LiveLocationFragment.mMap!!
        // This phone's own fix is drawn as both a circle and a marker centred on it.
        assertTrue(Harness.idleUntil { gmap.circles.any { it.center == mine } && gmap.markers.any { it.position == mine } })
        assertTrue(Harness.idleUntil { gmap.markers.any { it.position == annAt } })
        // Without a measure and layout pass the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null.
        strip.measure(0, 0); strip.layout(0, 0, 1000, 200)
        assertTrue(strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        // Tapping Ann in the strip selects her and shows the distance to her in kilometres.
        assertTrue(map.binding!!.tvKiloMeterViewDisplay.text.endsWith(" km"))

        // Ann walks on; the map follows her.
        val annNext = LatLng(40.7614, -73.9776)
        // A match needs both the new position and Ann's registered user name as the title, so a
        // stale marker does not count.
        assertTrue(Harness.idleUntil { annPhone.sendLocation(annNext); gmap.markers.any { it.position == annNext && it.title == "Ann phone" } })

        // Once the map may redraw her again (at most every GET_CURRENT_LOCATION_DELAY by the wall clock: its last redraw is moved
        // back that far), this phone's fix and then Ann's next one: the distance shown is measured anew.
        val annLast = LatLng(40.7681, -73.9819)
        // Location.distanceBetween writes the metres into the first slot of the array it is given.
        val metres = FloatArray(1).also { Location.distanceBetween(mine.latitude, mine.longitude, annLast.latitude, annLast.longitude, it) }[0]
        // Formats like the screen does, with trailing zeros dropped: 2300 m becomes "2.3 km".
        val km = DecimalFormat("#.###").format(metres / 1000) + " km"
        assertTrue(Harness.idleUntil {
            // Set again on every pass, since each redraw can move the last redraw time forward and
            // block the next one.
            map.fixedTimeStamps = Timestamp(System.currentTimeMillis() - MyApplication.GET_CURRENT_LOCATION_DELAY)
            fix(mine)
            annPhone.sendLocation(annLast)
            map.binding!!.tvKiloMeterViewDisplay.text.toString() == km
        })
    }

    @Test
    fun aSharingFriendTappedBeforeThisPhonesFirstFixIsFollowed() {
        val home = home()
        annSharesAt(LatLng(40.7580, -73.9855))
        val map = explore(home)
        val strip = map.binding!!.rvFriendsListViewDisplay
        // The strip already holds Ann before this phone has sent any fix.
        assertTrue(Harness.idleUntil { strip.adapter!!.itemCount == 1 })
        strip.measure(0, 0); strip.layout(0, 0, 1000, 200)
        assertTrue(strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        // The tap selects Ann as the followed friend even though the map has not drawn anyone yet.
        assertEquals(ann, MyApplication.instance!!.selectedUserCode)
    }

    @Test
    fun choosingASharingFriendAfterOneWhoDoesNotShareFollowsThem() {
        val bob = "55BOB"
        phone("addUser", "code" to bob, "firebaseToken" to "token-bob", "userName" to "Bob phone")
        val home = home()
        Harness.befriend(port, bob, me, nickName = "")
        // Bob stops sharing with this user, so he is a friend who does not share.
        phone("setMyTracking", "currentUserCode" to bob, "friendCode" to me, "isTracking" to false)
        befriendAnn()
        val annPhone = annSocket()
        val annAt = LatLng(40.7580, -73.9855)
        // Ann is read at index 1, which assumes the server lists Bob, befriended first, before
        // her.
        assertTrue(Harness.idleUntil { annPhone.sendLocation(annAt); phone("getFriends", "myCode" to me).getAsJsonArray("friends")[1].asJsonObject.getAsJsonObject("currentLocation")?.get("latitude")?.asDouble == annAt.latitude })

        val map = explore(home)
        val strip = map.binding!!.rvFriendsListViewDisplay
        // The strip holds both friends before the first fix draws them; the map's friend markers only Ann, the one who shares.
        assertTrue(Harness.idleUntil { strip.adapter!!.itemCount == 2 })
        fix(LatLng(40.7484, -73.9857))
        assertTrue(Harness.idleUntil { map.getMarkers().isNotEmpty() })
        // Scrolls to Bob's neighbour at position 1 and lays the strip out, so that her view holder
        // exists before it is tapped.
        strip.scrollToPosition(1); strip.measure(0, 0); strip.layout(0, 0, 1000, 200)
        assertTrue(strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick())
        // Choosing Ann opens the info window of a marker on the map.
        assertTrue(map.getMarkers().any { it.isInfoWindowShown })
        assertEquals(ann, MyApplication.instance!!.selectedUserCode)
    }

    @Test
    fun directWithNoFriendChosenAsksForOne() {
        val home = home()
        befriendAnn()
        val map = explore(home)
        fix(LatLng(40.7484, -73.9857))
        // Waits for the strip to fill, so the Direct tap comes after the friends are loaded but
        // with none selected.
        assertTrue(Harness.idleUntil { map.binding!!.rvFriendsListViewDisplay.adapter!!.itemCount == 1 })
        assertTrue(map.binding!!.llDirectViewDisplay.performClick())
        assertEquals(app.getString(R.string.please_select_friend), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun travelHistoryShowsTheFriendsRecordedPlaces() {
        val home = home()
        befriendAnn()
        val annPhone = annSocket()
        annPhone.sendLocation(LatLng(40.7580, -73.9855))
        // Said again if the server has not stored it after 15 s (a socket's message is now and then lost; a late one
        // may then be stored twice, which the list shows as two like rows).
        assertTrue((1..3).any {
            annPhone.emit("locationHistory", JSONObject().put("code", ann).put("address", "Times Square, Manhattan")
                .put("cityStateCountry", "New York, NY, United States")
                .put("location", JSONObject().put("latitude", 40.7580).put("longitude", -73.9855)).toString())
            Harness.idleUntil(15_000) { phone("getHistory", "code" to ann).getAsJsonArray("userHistory").size() >= 1 }
        })

        val map = explore(home)
        fix(LatLng(40.7484, -73.9857))
        val strip = map.binding!!.rvFriendsListViewDisplay
        assertTrue(Harness.idleUntil { strip.adapter!!.itemCount == 1 })
        strip.measure(0, 0); strip.layout(0, 0, 1000, 200)
        // Tapping Ann here opens a dialog rather than selecting her on the map, and the wait below
        // looks for its history button.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivHistoryViewDisplay) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivHistoryViewDisplay).performClick()
        val history = next<LocationTrackingActivity>()
        val list = history.findViewById<RecyclerView>(R.id.rvLocationHistoryViewDisplay)
        // At least one row rather than exactly one, since a late resend can store the same place
        // twice.
        assertTrue(Harness.idleUntil { list.adapter!!.itemCount >= 1 })
        // The list is laid out so that the first row's view holder exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Times Square, Manhattan", row.findViewById<TextView>(R.id.tvLocationAddressViewDisplay).text.toString())
        assertEquals("New York, NY, United States", row.findViewById<TextView>(R.id.tvCityStateCountryViewDisplay).text.toString())
    }

    @Test
    fun mapTypeChosenInSettingsOrOnTheMapIsSavedAndApplied() {
        val home = home()
        home.click(R.id.ivSettingViewDisplay)
        val settings = next<ConfigurationSettingsActivity>()
        // Settings leads to the map type picker; the choice is saved only when Done is pressed.
        settings.click(R.id.rlMapTypesView)
        val types = next<MapSelectionActivity>()
        types.click(R.id.llSatelliteMapViewDisplay)
        types.click(R.id.btnDoneViewDisplay)
        // The choice is stored under MAP_TYPE as a lower-case name, and the picker closes itself.
        assertEquals("satellite", prefs.getString("MAP_TYPE", ""))
        assertTrue(types.isFinishing)

        val map = explore(home)
        val gmap = LiveLocationFragment.mMap!!
        // Opening the map afterwards applies the saved type.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, gmap.mapType)
        map.requireView().findViewById<View>(R.id.imgMapTypeViewDisplay).performClick()
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llTerrainMapViewDisplay) != null })
        // Picking Terrain in the map's own dialog changes the live map and overwrites the same
        // preference.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llTerrainMapViewDisplay).performClick()
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, gmap.mapType)
        assertEquals("terrain", prefs.getString("MAP_TYPE", ""))
    }
}
