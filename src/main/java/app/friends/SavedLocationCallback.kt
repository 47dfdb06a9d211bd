/*
 * Delivers ZoneAlertFragment's getZone reply. A successful body is converted from Gson to an
 * org.json object and given to setAdapter. An error status or a network failure closes the
 * fragment's dialog and logs the reason.
 */
package app.friends

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reply to the zone tab's `getZone`: the zones go to the list. */
class SavedLocationCallback(private val fragment: ZoneAlertFragment) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The body is re-serialised so that setAdapter can read it with org.json.
            fragment.setAdapter(JSONObject(Gson().toJson(body)))
        } else {
            fragment.dialog?.dismiss()
            Log.e("RetrofitResponce", "getZone: ${response.errorBody()}")
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fragment.dialog?.dismiss()
        Log.e("RetrofitResponce", "getZone: ${t.message}")
    }
}
