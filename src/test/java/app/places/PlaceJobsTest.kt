/*
 * Runs saved-places and nearby-places flows from the home screen under Robolectric, with geocoding
 * answered by the Addresses shadow and the backend reached over plain HTTP. The phone is placed at
 * one of two fixed points and each point's address is seeded before every test. Helpers move
 * through the screens in the order a user does (home card, Saved places tab, the add screen, the
 * form), always by launching whatever the previous screen started. Results are checked both on
 * screen and through the backend's saved-place list. The nearby test registers a maps activity so
 * that the app's map search intent resolves.
 */
package app.places

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.NearbyPlacesActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.PlacesStorageActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.SaveLocationSetupActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.StoredPlacesActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.gps.locationtracker.phonetracker.phonefinder.location.R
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.Addresses
import testing.BackendTest
import testing.Harness
import testing.Phone

/** Saved and nearby places as a user meets them from the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Addresses::class])
class PlaceJobsTest : BackendTest() {
    /**
     * Two points in Paris; the geocoder shadow gives each its own address, so both saved places
     * and duplicate addresses can be told apart.
     */
    private val tower = LatLng(48.8584, 2.2945)
    private val museum = LatLng(48.8606, 2.3376)

    @Before
    fun phone() {
        // The phone is made ready at the tower, so any fix taken before a test moves it is there.
        Phone.ready(tower.latitude, tower.longitude)
        // Cleared first so that no address from an earlier test leaks into this one.
        Addresses.clear()
        Addresses.at(tower.latitude, tower.longitude, "Champ de Mars, 75007 Paris")
        Addresses.at(museum.latitude, museum.longitude, "Rue de Rivoli, 75001 Paris")
    }

    /**
     * Launches whatever activity the current screen just started, failing if it started none.
     */
    private fun next(): Activity = Harness.launch(Harness.nextStarted()!!)

    /**
     * A blocking POST to the test backend on this class's port; the response body is parsed as a
     * JSON object, and an empty body fails the test through the !!.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:$port/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
    }

    /** The places the server keeps for this user. */
    private fun serverPlaces(): List<JSONObject> {
        // The server answers with a places array in the order it stored them, and the test checks
        // that order.
        val places = post("getSavedPlace", JSONObject().put("userCode", me)).getJSONArray("places")
        return (0 until places.length()).map { places.getJSONObject(it) }
    }

    /** Home, then its saved-places card: the Saved places tab. */
    private fun savedPlacesTab(home: MainActivity = Phone.home()): LiveLocationTrackingActivity {
        home.findViewById<View>(R.id.llSavedPlacesView).performClick()
        val tab = next() as LiveLocationTrackingActivity
        assertTrue(Harness.idleUntil { tab.findViewById<View>(R.id.rvSavedPlacesContainer) != null })
        return tab
    }

    /**
     * Returns the item views of every position in turn, scrolling each into place so that its view
     * holder is bound.
     */
    private fun cards(list: RecyclerView): List<View> {
        // The result of this wait is ignored, so an empty list gives an empty result rather than a
        // failure.
        Harness.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            // Waits after each scroll, because the holder for a newly scrolled position only
            // exists after the layout that follows.
            Harness.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** "+" on the tab, a fix at [at], then "Save location": the form, filled and saved. */
    private fun savePlace(tab: Activity, at: LatLng, name: String): SaveLocationSetupActivity {
        tab.findViewById<View>(R.id.ivAddPlaceDisplay).performClick()
        val here = next() as PlacesStorageActivity
        // The condition is never true, so this only gives the new screen about a second before the
        // fix is simulated.
        Harness.idleUntil(1000) { false }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Phone.fix(at.latitude, at.longitude))
        // Save is pressed only once the screen has a latitude, since the form is built from the
        // current fix.
        Harness.idleUntil { here.currentLatitude != null }
        here.findViewById<View>(R.id.btnSaveLocationViewDisplay).performClick()
        val form = next() as SaveLocationSetupActivity
        form.binding.etLocationNameInputViewDisplay.setText(name)
        // France plus this local number is stored as "+33 612345678", as the first test checks.
        form.binding.ccpViewDisplay.setCountryForNameCode("FR")
        form.binding.etPhoneNumberInputViewDisplay.setText("612345678")
        form.binding.etNoteInputViewDisplay.setText("Ring twice")
        form.binding.btnSaveViewDisplayAction.performClick()
        return form
    }

    @Test
    fun currentPlaceIsSharedCopiedAndSavedTwiceAndListedInTheTab() {
        val tab = savedPlacesTab()
        tab.findViewById<View>(R.id.ivAddPlaceDisplay).performClick()
        val here = next() as PlacesStorageActivity
        Harness.idleUntil(1000) { false }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Phone.fix(tower.latitude, tower.longitude))
        // The address text fills in only after the geocoder shadow answers for the fix.
        assertTrue(Harness.idleUntil { here.binding.tvAddressViewDisplay.text.isNotEmpty() })
        assertEquals("Champ de Mars, 75007 Paris", here.binding.tvAddressViewDisplay.text.toString())
        assertEquals(tower.latitude.toString(), here.binding.tvLatitudeViewDisplay.text.toString())
        here.findViewById<View>(R.id.llShareViewDisplay).performClick()
        // Share starts a chooser that wraps the real send intent, whose text is the address.
        val chooser = Harness.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with a key alone is deprecated on newer platforms, but it still reads
        // the wrapped intent here.
        @Suppress("DEPRECATION")
        assertEquals("Champ de Mars, 75007 Paris", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Lets more than a second pass between the share tap and the copy tap.
        Harness.idleUntil(1100) { false }
        here.findViewById<View>(R.id.llCopyViewDisplay).performClick()
        assertEquals("Champ de Mars, 75007 Paris", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Closes the add screen, so that each save below starts again from the tab.
        here.finish()

        for ((at, name) in listOf(tower to "Tower", museum to "Museum")) {
            val form = savePlace(tab, at, name)
            // A saved form closes itself once the server accepts the place.
            assertTrue(Harness.idleUntil { form.isFinishing })
        }
        val saved = serverPlaces()
        // Both places are stored in the order they were saved, with the museum's own address and
        // full phone number.
        assertEquals(listOf("Tower", "Museum"), saved.map { it.getString("locationName") })
        assertEquals("Rue de Rivoli, 75001 Paris", saved[1].getString("address"))
        assertEquals("+33 612345678", saved[1].getString("phoneNumber"))
        // Longitudes are compared within 1e-9 because they pass through JSON as doubles.
        assertEquals(museum.longitude, saved[1].getJSONObject("location").getDouble("longitude"), 1e-9)
        val cards = cards(tab.findViewById(R.id.rvSavedPlacesContainer))
        assertEquals(listOf("Tower", "Museum"), cards.map { it.text(R.id.tvLocationNameViewDisplay) })
    }

    @Test
    fun placeAtAnAddressAlreadySavedIsRefused() {
        val tab = savedPlacesTab()
        val first = savePlace(tab, tower, "Tower")
        assertTrue(Harness.idleUntil { first.isFinishing })
        val again = savePlace(tab, tower, "Tower again")
        // Waits about a second for the server's answer before the toast is read.
        Harness.idleUntil(1000) { false }
        assertEquals(app.getString(R.string.place_already_exist), ShadowToast.getTextOfLatestToast())
        // The second save adds nothing on the server, and its form stays open.
        assertEquals(listOf("Tower"), serverPlaces().map { it.getString("locationName") })
        assertFalse(again.isFinishing)
    }

    @Test
    fun savedPlacesAreListedWithTheirMiniMaps() {
        val home = Phone.home()
        for ((at, name) in listOf(tower to "Tower", museum to "Museum")) {
            // Places are added straight through the backend, so the lists are tested apart from
            // the save flow.
            post("addSavedPlace", JSONObject().put("location", JSONObject().put("latitude", at.latitude).put("longitude", at.longitude))
                .put("locationName", name).put("address", "$name street").put("phoneNumber", "+33 612345678")
                .put("additionalNotes", "Note $name").put("userCode", me))
        }
        val tab = savedPlacesTab(home)
        assertEquals(listOf("Tower", "Museum"), cards(tab.findViewById(R.id.rvSavedPlacesContainer)).map { it.text(R.id.tvLocationNameViewDisplay) })

        tab.findViewById<View>(R.id.ivAddPlaceDisplay).performClick()
        // The add screen's saved-places button opens the full stored-places list.
        next().findViewById<View>(R.id.ivSavedPlacesViewDisplay).performClick()
        val list = next() as StoredPlacesActivity
        val cards = cards(list.findViewById(R.id.rvSavedPlacesContainer))
        assertEquals(listOf("Tower", "Museum"), cards.map { it.text(R.id.tvLocationNameViewDisplay) })
        assertEquals("Museum street", cards[1].text(R.id.tvLocationAddressViewDisplay))
        assertEquals("+33 612345678", cards[1].text(R.id.tvPhoneNumberViewDisplay))
        assertEquals("Note Museum", cards[1].text(R.id.tvLocationNoteViewDisplay))
        assertTrue(cards[1].text(R.id.tvLocationDateViewDisplay).isNotEmpty())
        val miniMap = cards[1].findViewById<MapView>(R.id.mapViewDisplay)
        var map: GoogleMap? = null
        miniMap.getMapAsync { map = it }
        // Each card's mini map draws its marker asynchronously, so the wait lasts until the map
        // reports one.
        assertTrue(Harness.idleUntil { map?.markers?.isNotEmpty() == true })
        // The museum card's map holds a single marker position, the museum.
        assertEquals(setOf(museum), map!!.markers.map { it.position }.toSet())
        val shown = miniMap.visibility
        cards[1].findViewById<View>(R.id.tvHideMapViewDisplay).performClick()
        // Hide toggles the mini map's visibility; only a change is checked, not which state it
        // ends in.
        assertTrue(miniMap.visibility != shown)
    }

    @Test
    fun nearbyPlaceOpensTheMapsSearch() {
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // Without an activity that accepts geo: VIEW intents in the package manager, the app's map
        // search intent would resolve to nothing.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo")
        })
        Phone.home().findViewById<View>(R.id.llLocationNearByView).performClick()
        val nearby = next() as NearbyPlacesActivity
        val categories = cards(nearby.findViewById(R.id.rvNearByPlacesViewDisplay))
        assertEquals(app.getString(R.string.food_drink), categories[0].text(R.id.tvCategoryNameViewDisplay))
        // Each category card holds a nested list of its own, read with the same cards helper.
        val items = cards(categories[0].findViewById(R.id.rvCategoryItemViewDisplay))
        assertEquals(app.getString(R.string.restaurant), items[0].text(R.id.tvPlaceNameView))
        items[0].performClick()
        val view = Harness.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The query is the item's label with a 0,0 centre, so the maps app searches near the user,
        // and the intent is pinned to the maps package.
        assertEquals("geo:0,0?q=${app.getString(R.string.restaurant)}", view.data.toString())
        assertEquals("com.google.android.apps.maps", view.`package`)
    }
}
