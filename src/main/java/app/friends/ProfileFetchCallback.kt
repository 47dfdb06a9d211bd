package app.friends

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the profile reply, together with the sent message JSON, to fetchUnreadMessageCount.
 */
class ProfileFetchCallback(
    private val chatFragment: BuddyChatFragment,
    private val sentMessageJson: JSONObject
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        if (!response.isSuccessful) return
        try {
            if (!chatFragment.isAdded) return
            // The Gson tree is re-serialised so org.json can parse it. A null body serialises to
            // "null" and throws JSONException.
            val resObj = JSONObject(Gson().toJson(response.body()))
            Log.e("RetrofitResponce    ", "error  ssaa $resObj")
            chatFragment.fetchUnreadMessageCount(sentMessageJson, resObj)
        } catch (e: JSONException) {
            Log.e("RetrofitResponce", "onResponse: " + e.message)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (!chatFragment.isAdded) return
        // Only the failure path dismisses the dialog. onResponse leaves it untouched.
        if (chatFragment.progressDialog.isShowing) {
            chatFragment.progressDialog.dismiss()
        }
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
