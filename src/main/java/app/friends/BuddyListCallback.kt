/*
 * Handles the reply to a buddy-list request on behalf of BuddyListFragment, using that fragment's
 * progress dialog, binding and setAdapter. A reply with a body hides the no-buddy view and is
 * re-read from Gson's JsonObject as an org.json JSONObject for setAdapter. A reply with no body
 * shows that view instead.
 */
package app.friends

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuddyListCallback(val fragment: BuddyListFragment) : Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        Log.e("RetrofitResponce", "error" + response.errorBody())
        Log.e("RetrofitResponce", Gson().newBuilder().setPrettyPrinting().create().toJson(response.body()).toString())

        // Retrofit leaves the body null for non-2xx replies, so error statuses also end up in this
        // branch.
        if (response.body() == null) {
            if(!fragment.isAdded) {
                return
            }
            if (fragment.progressDialog.isShowing) {
                fragment.progressDialog.dismiss()
            }
            fragment.binding.llNoBuddyViewDisplay.visibility = View.VISIBLE
        }else{
            fragment.binding.llNoBuddyViewDisplay.visibility = View.GONE
        }

        if (response.isSuccessful) {
            try {

                // A successful reply with no body is serialized as the text null, which JSONObject
                // rejects, so that case goes to the catch.
                val jsonObject = JSONObject(Gson().toJson((response.body())))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")

                fragment.setAdapter(jsonObject)

            } catch (e: JSONException) {
                if (fragment.progressDialog.isShowing) {
                    fragment.progressDialog.dismiss()
                }

                Log.e("RetrofitResponce", "onResponse: $e")
            }
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        if(!fragment.isAdded){
            return
        }
        if (fragment.progressDialog.isShowing) {
            fragment.progressDialog.dismiss()
        }
        Log.e("RetrofitResponce", t.message.toString())
    }

}
