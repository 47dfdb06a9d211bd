/*
 * Turns the user-count reply into an org.json object by re-serializing the Gson body to text and
 * parsing it again; network failures and JSON parse errors are only logged.
 */
package app.friends

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for the user-count API; hands the JSON body of a successful response to
// BuddyListFragment.fetchUserCount.
class UserCountCallback(private val owner: BuddyListFragment) : Callback<JsonObject> {

    /**
     * fetchUserCount is not called here, so the fragment gets no count.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.i("RetrofitResponce", "error  " + Gson().toJson(response.body()))

        if (response.isSuccessful) {
            try {
                // A null body serializes to the text null, which JSONObject rejects with
                // JSONException, so fetchUserCount is skipped.
                val jsoObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsoObject")
                owner.fetchUserCount(jsoObject)
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        }
    }
}
