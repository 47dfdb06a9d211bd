/*
 * A click listener whose captured stateMachine value picks the action. It can reload the saved
 * places through checkNetworkAndLoad, close StoredPlacesActivity, or log an analytics event and
 * open PlacesStorageActivity with the current savedPlaceList.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication

// 0 reloads, 1 closes the screen, any other value opens the place editor.
class StoredPlacesClickListener(
    val activity: StoredPlacesActivity,
    val stateMachine: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (stateMachine) {
            0 -> {
                val defaultValue = StoredPlacesActivity.DEFAULT_VALUE
                activity.checkNetworkAndLoad()
            }

            1 -> {
                val defaultValue = StoredPlacesActivity.DEFAULT_VALUE
                activity.finish()
            }

            else -> {
                val defaultValue = StoredPlacesActivity.DEFAULT_VALUE
                // getInstance() must be non-null, or the !! throws before navigation. The event is
                // logged before the screen opens.
                MyApplication.getInstance()!!.EventRegister(
                    "saved_location_click_create",
                    Bundle()
                )
                val intent = Intent(
                    activity,
                    PlacesStorageActivity::class.java
                )
                // The list travels as one Gson JSON string under "savedPlacesList", not as
                // parcelable objects.
                intent.putExtra(
                    "savedPlacesList",
                    Gson().toJson(activity.savedPlaceList)
                )
                activity.startActivity(intent)
            }
        }
    }
}
