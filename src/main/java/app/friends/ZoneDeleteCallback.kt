/*
 * Handles the server reply to a zone delete request made for one ZoneAlertFragment. A failed
 * status has its error body parsed and logged. A successful one, if the fragment is still added,
 * removes the zone from the fragment's list, deletes its geofence, shows or hides the empty-list
 * view and refreshes the adapter.
 */
package app.friends

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZoneDeleteCallback(
    val owner: ZoneAlertFragment,
    val zone: AreaAlertModel,
    val position: Int
) : Callback<JsonObject>{
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val error: JsonObject? = if (response != null && !response.isSuccessful) {
            val gson = Gson()
            // errorBody is asserted non-null here, so an unsuccessful response without an error
            // body throws.
            gson.fromJson(response.errorBody()!!.charStream(), JsonObject::class.java)
        } else {
            null
        }
        Log.e("RetrofitResponce", "error$error")

        if (response != null && response!!.isSuccessful()) {
            val jObjError: JSONObject
            try {
                // Returning here avoids touching the binding and adapter once the fragment has
                // left its activity.
                if(!owner.isAdded) return
                // A null body serialises to the text null, which JSONObject rejects with
                // JSONException, so the list and UI updates below are skipped.
                jObjError = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jObjError")
                Log.e("RetrofitResponce", "zoneId: " + zone.zoneId)
                Log.e("RetrofitResponce", "onResponse: " + owner.zoneList)
                // Removal looks the zone up by zoneId in the current list; the
                // geofence id is "zoneId|zoneName".
                val index = owner.zoneList!!.indexOfFirst { it?.zoneId == zone.zoneId }
                // When no element matches, nothing is removed, yet the geofence deletion and the
                // refresh below still run.
                if (index >= 0) owner.zoneList!!.removeAt(index)
                owner.deleteGeofence(zone.zoneId + "|" + zone.zoneName)

                if (owner.zoneList!!.isEmpty()) {
                    owner.binding.llNotSavedLocationViewDisplay!!.visibility = View.VISIBLE
                } else {
                    owner.binding.llNotSavedLocationViewDisplay!!.visibility = View.GONE
                }
                owner.adapter!!.notifyDataSetChanged()
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: " + e.message)
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
