/*
 * Handles the reply to removing a hidden friend, working directly on HiddenFriendsFragment's list,
 * binding, progressDialog and adapter. Only a successful reply with a parseable body, received
 * while the fragment is attached, shows the toast, may drop the row, updates the empty view and
 * refreshes the adapter. An error reply, an unparseable body or a transport failure only dismisses
 * the progress dialog and leaves the list as it was.
 */
package app.friends

import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the response to removing one hidden friend. position is the index into
 * fragment.hiddenFriends taken when the request was sent, not when the response arrives, so the
 * row is removed only where it still holds friendCode.
 */
class RemoveFriendCallback(
    val fragment: HiddenFriendsFragment,
    val position: Int,
    val friendCode: String
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val gson = Gson()
        val error = "error" + gson.toJson(response.errorBody())
        Log.e("RetrofitResponce", error)
        Log.e("RetrofitResponce", "body" + gson.toJson(response.body()))
        val fragment = fragment
        val progressDialog = fragment.progressDialog
        if (response.isSuccessful) {
            try {
                if (fragment.isAdded) {
                    // The body is parsed before the toast and the removal. A null body becomes
                    // "null" and throws, so the catch runs and neither happens.
                    val jsonObject = JSONObject(gson.toJson(response.body()))
                    Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.connected_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The list may have been reloaded since (onResume runs init()); a list that no
                    // longer holds the friend at position is left as the reload made it.
                    if (fragment.hiddenFriends.getOrNull(position)?.friendCode == friendCode) {
                        fragment.hiddenFriends.removeAt(position)
                    }
                    // The empty view reflects the list after the removal, whether or not a row was
                    // removed. For example, a one-item list whose item 0 holds friendCode becomes
                    // empty, so the view is shown.
                    if (fragment.hiddenFriends.isEmpty()) {
                        fragment.binding.llNoUnvisibleFriendViewDisplay
                            .visibility = View.VISIBLE
                    } else {
                        fragment.binding.llNoUnvisibleFriendViewDisplay.visibility = View.GONE
                    }
                    if (fragment.isAdded) {
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        val adapter = fragment.adapter
                        // A null adapter means no refresh, although the list has already changed.
                        adapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: JSONException) {
                if (fragment.isAdded) {
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Log.e("RetrofitResponce", "onResponse: " + e.message)
                }
            }
        } else if (fragment.isAdded) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Returns early when the fragment is detached, so the dialog is then left as it is.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val progressDialog = fragment.progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        val message = t.message
        // toString on a null message writes the text "null" to the log.
        Log.e("RetrofitResponce", message.toString())
    }
}
