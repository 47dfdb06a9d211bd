/*
 * Drives the app's zone alerts end to end under Robolectric, against the backend replacement that
 * BackendTest starts once for the class. Before each test the phone gets its permissions, a GPS
 * fix and Wi-Fi. The tests then reach the zone list from home and build a zone through the
 * creation screen's map tap, seekbar and name field. Each result is checked three ways: the
 * server's getZone answer, the geofences registered under the zone's id, and the list rows. The
 * last test follows both alert paths: geofence transitions to a local notification, and a server
 * push handed to PrilaNo that opens the zone's map.
 */
package app.zones

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneCreationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneLocationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ZoneNotificationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.PrilaNo
import com.alteno.gpstracker.phonetracker.phonelocation.services.LocationSharingService
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.maps.model.LatLng
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.Harness
import testing.Phone

/** Zone alerts as a user meets them from the home screen: create, list, switch, edit, view, delete, and the alert. */
@RunWith(RobolectricTestRunner::class)
class ZoneJobsTest : BackendTest() {
    /**
     * The centre of every zone created here: server latitude, map markers and the inside and
     * outside fixes are all measured against it.
     */
    private val home = LatLng(48.8584, 2.2945)

    @Before
    fun phone() {
        // The last known fix set here differs from home, so a zone's centre comes only from the
        // map tap and not from the phone's position.
        Phone.ready(48.85, 2.29)
    }

    /**
     * Waits for the next activity the app started, up to 40 s, and builds it through resume; the
     * `!!` fails the test if the app started none.
     */
    private fun next(): Activity = Harness.launch(Harness.nextStarted()!!)

    /** Home, then its zone-alert card. */
    private fun zoneList(): ZoneNotificationActivity {
        // Phone.home goes from the launcher through the splash screen to home and waits so that
        // the card accepts this tap.
        Phone.home().findViewById<View>(R.id.llZoneAlertView).performClick()
        // The cast throws if the card opened any other screen, which fails the test there.
        return next() as ZoneNotificationActivity
    }

    private fun rows(list: ZoneNotificationActivity): RecyclerView = list.findViewById(R.id.rvZoneListViewDisplay)

    private fun row(list: ZoneNotificationActivity, position: Int): View {
        val rv = rows(list)
        // Rows are bound only after the adapter gets its data and a layout pass runs, so this
        // loops; on timeout the `!!` below throws.
        Harness.idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The zones the server keeps for this user. */
    private fun serverZones(): List<JSONObject> {
        // Reads the zones directly, as another client would, using this user's code; an empty
        // array yields an empty list, which the refusal and delete tests rely on.
        val body = JSONObject().put("code", me).toString().toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/getZone").post(body).build()).execute()
        val zones = JSONObject(answer.body!!.string()).getJSONArray("zones")
        return (0 until zones.length()).map { zones.getJSONObject(it) }
    }

    /** The names in the geofences registered for [zone] (request id "<_id>|<name>"). */
    private fun geofences(zone: JSONObject) = GeofencingClient.registeredGeofences().map { it.requestId.split("|") }
        .filter { it[0] == zone.getString("_id") }.map { it[1] }

    /** "+" on the list, a tap on the map, a radius and a name, then Add. */
    private fun createZone(list: ZoneNotificationActivity, name: String, radius: Float): ZoneCreationActivity {
        list.findViewById<View>(R.id.ivAddZoneViewDisplay).performClick()
        val create = next() as ZoneCreationActivity
        // The condition is never true, so this always runs the looper for the full two seconds to
        // let the creation screen's own asynchronous setup settle before the tap.
        Harness.idleUntil(2000) { false }
        create.myMap.performMapClick(home)
        // The progress value reaches the server unchanged: a progress of 206 is stored as
        // zoneRadius 206.0.
        create.binding.indicatorSeekBarView.setProgress(radius)
        create.binding.etZoneNameView.setText(name)
        create.binding.btnAddZoneView.performClick()
        return create
    }

    @Test
    fun createdZoneIsListedWithItsGeofenceAndCanBeEdited() {
        val list = zoneList()
        val create = createZone(list, "Home", 206f)
        // The test waits for the screen to finish before reading the server; single() then fails
        // on zero zones or on more than one.
        assertTrue(Harness.idleUntil { create.isFinishing })
        val zone = serverZones().single()
        assertEquals("Home", zone.getString("zoneName"))
        assertEquals(206.0, zone.getDouble("zoneRadius"), 0.0)
        assertEquals(home.latitude, zone.getJSONObject("location").getDouble("latitude"), 1e-9)
        // Exactly one geofence is expected for a zone, named after it.
        assertEquals(listOf("Home"), geofences(zone))
        assertEquals("Home", row(list, 0).findViewById<TextView>(R.id.tvZoneNameViewDisplay).text.toString())

        // The row's edit icon reopens ZoneCreationActivity filled with the zone's current name.
        row(list, 0).findViewById<View>(R.id.ivCircleEditViewDisplay).performClick()
        val edit = next() as ZoneCreationActivity
        assertEquals("Home", edit.binding.etZoneNameView.text.toString())
        edit.binding.etZoneNameView.setText("Office")
        edit.binding.btnAddZoneView.performClick()
        assertTrue(Harness.idleUntil { edit.isFinishing })
        // Still a single zone after the save, so editing replaces the zone rather than adding a
        // second one.
        assertEquals("Office", serverZones().single().getString("zoneName"))
        // The zone object read before the edit is reused, so its _id must be unchanged while the
        // geofence now carries the new name.
        assertEquals(listOf("Office"), geofences(zone))
        assertEquals("Office", row(list, 0).findViewById<TextView>(R.id.tvZoneNameViewDisplay).text.toString())
    }

    @Test
    fun zoneWithoutNameIsRefused() {
        // A name of only spaces counts as no name.
        val create = createZone(zoneList(), "   ", 10f)
        // There is no condition to wait for, so this idles a full second to let the toast appear.
        Harness.idleUntil(1000) { false }
        assertEquals(app.getString(R.string.plz_enter_zone_name), ShadowToast.getTextOfLatestToast())
        // Refused input leaves the screen open and sends nothing to the server.
        assertFalse(create.isFinishing)
        assertTrue(serverZones().isEmpty())
    }

    @Test
    fun zoneAlertSwitchesOffAndOnAndZoneIsDeleted() {
        val list = zoneList()
        val create = createZone(list, "Home", 108f)
        assertTrue(Harness.idleUntil { create.isFinishing })
        val zone = serverZones().single()
        // The same bell view is clicked twice: the first click turns isNotificationOn off on the
        // server, and the second turns it back on.
        val bell = row(list, 0).findViewById<View>(R.id.ivNotificationViewDisplay)
        bell.performClick()
        assertTrue(Harness.idleUntil { !serverZones().single().getBoolean("isNotificationOn") })
        assertTrue(Harness.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.zone_notification_is_off) })
        bell.performClick()
        assertTrue(Harness.idleUntil { serverZones().single().getBoolean("isNotificationOn") })

        row(list, 0).findViewById<View>(R.id.ivCircleDeleteViewDisplay).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Deletion takes effect only after the confirmation dialog's yes button is pressed.
        dialog.findViewById<View>(R.id.btnYesViewDisplay).performClick()
        assertTrue(Harness.idleUntil { serverZones().isEmpty() })
        assertTrue(Harness.idleUntil { rows(list).adapter!!.itemCount == 0 })
        // Read without waiting, since the list has already emptied by this point.
        assertTrue(geofences(zone).isEmpty())
        // The empty-state view shows once the last zone is gone.
        assertEquals(View.VISIBLE, list.binding.llNotSavedLocationViewDisplay.visibility)
    }

    @Test
    fun zoneIsShownOnTheMapFromItsRow() {
        val list = zoneList()
        // No wait on the creation screen here; row() waits for the new zone to appear in the list
        // instead.
        createZone(list, "Home", 157f)
        row(list, 0).findViewById<View>(R.id.ivZoneLocateViewDisplay).performClick()
        val view = next() as ZoneLocationActivity
        Harness.idleUntil(1000) { false }
        assertEquals(home, view.myMap.markers.single().position)
        // The circle on the map keeps the radius of 157 given at creation.
        assertEquals(157.0, view.myMap.circles.single().radius, 0.0)
    }

    @Test
    fun enteringAndLeavingTheZoneNotifiesAndTheServersAlertOpensIt() {
        val create = createZone(zoneList(), "Home", 100f)
        assertTrue(Harness.idleUntil { create.isFinishing })
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // 0.0003 degrees north is about 33 m, inside the 100 m radius; 0.01 degrees is about 1.1
        // km, well outside it.
        val inside = Phone.fix(home.latitude + 0.0003, home.longitude)
        val outside = Phone.fix(home.latitude + 0.01, home.longitude)
        // The geofencing host's transitions, to the receiver the zone's geofence names.
        GeofencingClient.deliverTransitions(app, inside)
        assertTrue(Harness.idleUntil { notifications.allNotifications.isNotEmpty() })
        assertEquals("You enter Home", shadowOf(notifications.allNotifications.last()).contentText)
        // Clearing the notifications makes the next wait see only the exit notification.
        manager.cancelAll()
        GeofencingClient.deliverTransitions(app, outside)
        assertTrue(Harness.idleUntil { notifications.allNotifications.isNotEmpty() })
        assertEquals("You exit Home", shadowOf(notifications.allNotifications.last()).contentText)
        manager.cancelAll()

        // The server's path: the location service the home screen started reports the moves, the
        // server pushes the crossing, and FCM hands it to the app's messaging service.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == LocationSharingService::class.java.name }
        // Robolectric records started services instead of running them, so the recorded intent is
        // run here by hand.
        Robolectric.buildService(LocationSharingService::class.java, started).create().startCommand(0, 1)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        val prefs = app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)
        val socket = MyApplication.getInstance()!!.socketRepository!!
        // Moves sent before the socket connects would not reach the server.
        assertTrue(Harness.idleUntil { socket.mSocket?.connected() == true })
        // The phone walks in and out until the server has pushed the leaving (CI once saw no push after one walk).
        assertTrue(Harness.idleUntil(90_000) {
            for (fix in listOf(inside, outside)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
                // The wall clock is the real one here: a minute passing moves the last alert's time back.
                prefs.edit().putLong("TIME_INTERVAL", prefs.getLong("TIME_INTERVAL", 0L) - 61_000).commit()
                // A fresh fix is built after the clock advance, so its times are current.
                locations.simulateLocation(Phone.fix(fix.latitude, fix.longitude))
                // Gives each reported move two seconds to reach the server before the next one.
                Harness.idleUntil(2000) { false }
            }
            // If no push arrives within 15 s, the outer wait walks the phone in and out again, for
            // up to 90 s in all.
            Harness.idleUntil(15_000) { BackendServer.pushes().any { it.body == "${me} left Home" } }
        })
        val push = BackendServer.pushes().last()
        assertEquals("${me} left Home", push.body)
        // However many walks were needed, the server must have sent exactly one push with this
        // body.
        assertEquals(1, BackendServer.pushes().count { it.body == push.body }) // one leaving, one push
        // Each key of the push's data becomes an extra on the intent that starts PrilaNo.
        Robolectric.buildService(PrilaNo::class.java, Intent(app, PrilaNo::class.java).apply { push.data.forEach { (k, v) -> putExtra(k, v) } })
            .create().startCommand(0, 1)
        // The alert's notification, beside the sharing service's own.
        val alert = { notifications.allNotifications.lastOrNull { n -> n.contentIntent?.let { shadowOf(it).savedIntent.component?.className } == ZoneLocationActivity::class.java.name } }
        assertTrue(Harness.idleUntil { alert() != null })
        // Opens the screen from the notification's saved intent, as a tap on it would.
        val view = Harness.launch<ZoneLocationActivity>(shadowOf(alert()!!.contentIntent).savedIntent)
        assertTrue(Harness.idleUntil { view.myMap.circles.isNotEmpty() })
        // The screen built from the push data shows the zone at home with its radius of 100.
        assertEquals(home, view.myMap.markers.single().position)
        assertEquals(100.0, view.myMap.circles.single().radius, 0.0)
    }
}
