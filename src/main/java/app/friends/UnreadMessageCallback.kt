/*
 * Retrofit callback for an unread message request that hands the parsed response, together with
 * the two JSON objects given at construction, to the chat fragment's fetchUserCount. Failures and
 * parse errors are only logged.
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

class UnreadMessageCallback(
    val fragment: app.friends.BuddyChatFragment,
    val userJson: org.json.JSONObject,
    val countJson: org.json.JSONObject,
) : Callback<JsonObject> {
    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable,
    ) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        if (isApiSuccessful(response, Gson(), "RetrofitResponce")) {
            try {
                // Once the fragment is detached the response is dropped, so fetchUserCount never
                // runs on a fragment that is no longer added.
                if (!fragment.isAdded) {
                    return
                }
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                fragment.fetchUserCount(jsonObject, userJson, countJson)
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: ${e.message}")
            }
        }
    }
}
