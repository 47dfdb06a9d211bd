/*
 * Handles taps on BookmarkedPlacesFragment's two action views. Type 0 rechecks connectivity; any
 * other type logs an event and opens PlacesStorageActivity with the fragment's saved places.
 */
package app.friends

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.PlacesStorageActivity

class ActionClickListener(fragment: BookmarkedPlacesFragment, type: Int) :
    View.OnClickListener {
    val type: Int = type
    val owner : BookmarkedPlacesFragment = fragment

    override fun onClick(v: View?) {
        when(type) {
            0 -> { owner.checkConnectivity()
            }
            else -> {
                MyApplication.getInstance()!!.EventRegister("saved_location_click_create", Bundle())
                val intent = Intent(owner.requireContext(), PlacesStorageActivity::class.java)
                // The list goes to the activity as a Gson JSON string under the savedPlacesList
                // key, so the receiver has to parse it back.
                val json = Gson().toJson(owner.savedPlaceList)
                intent.putExtra("savedPlacesList", json.toString())
                owner.requireContext().startActivity(intent)
            }
        }
    }
}
