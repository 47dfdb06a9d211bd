/*
 * Handles a Retrofit response whose body is a JSON object. It converts the body to an org.json
 * object and passes it, with the stored user id, to the notifier's getUserCount. An unsuccessful
 * response or an empty body ends quietly, while transport failures and JSON parse errors are only
 * logged.
 */
package pushnotify

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.lockscreennotification.PrilaNo
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatCountCallback(private val notifier: PrilaNo, private val userId: String) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponse", "error: " + Gson().toJson(response.errorBody()))
        try {
            if (!response.isSuccessful || response.body() == null) {
                return
            }
            // Gson writes the body back out as text so it can be reparsed as a JSONObject; a parse
            // failure throws JSONException, which the catch below logs.
            val respObj = JSONObject(Gson().toJson(response.body()))
            Log.e("RetrofitResponse", "error ssaa: $respObj")
            notifier.getUserCount(respObj, userId)

        } catch (e: JSONException) {
            Log.e("RetrofitResponse", "retrieveChatNotificationCount onResponse: inner catch: ${e.message}")
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponse", "Fail: ${t.message}")
    }
}
