/*
 * Handles the server reply to a request that deletes the friend at a given list position in
 * FriendListFragment. On a successful HTTP response it removes that entry from the fragment's
 * buddies list, switches between the empty view and the list view, and refreshes the count label.
 * It also hides the progress dialog and notifies the adapter. On an unsuccessful response or a
 * network failure it only hides the dialog.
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

class FriendDeleteCallback(
    private val fragment: FriendListFragment,
    private val position: Int
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        // A non-2xx status leaves the list unchanged, and the dialog is dismissed only while the
        // fragment is still attached.
        if (!response.isSuccessful) {
            if (fragment.isAdded && fragment.progressDialog?.isShowing == true) {
                fragment.progressDialog?.dismiss()
            }
            return
        }
        try {
            // A detached fragment is skipped, because requireContext and getString below throw
            // when no context is attached.
            if (!fragment.isAdded) return
            // Parsing the body can throw JSONException before any row is removed. For example, a
            // null body serialises to "null", which JSONObject rejects, so the catch below only
            // hides the dialog.
            Log.e("RetrofitResponce    ", "error  ssaa " + JSONObject(Gson().toJson(response.body())))
            with(fragment) {
                // position must still point to the same friend as when the request was sent. For
                // example, with 3 buddies and position 1, two remain and the label ends in (2).
                buddies.removeAt(position)
                if (buddies.isEmpty()) {
                    binding.llNoBuddyViewDisplay.visibility = View.VISIBLE
                    binding.llFriendContainerViewDisplay.visibility = View.GONE
                } else {
                    binding.llNoBuddyViewDisplay.visibility = View.GONE
                    binding.llFriendContainerViewDisplay.visibility = View.VISIBLE
                }
                binding.tvFriendCountViewDisplay.text = getString(R.string.friends) + " (" + buddies.size + ")"
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
                Toast.makeText(requireContext(), getString(R.string.friend_deleted_successfully), Toast.LENGTH_SHORT).show()
                adapter.notifyDataSetChanged()
            }
        } catch (e: JSONException) {
            if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
                fragment.progressDialog?.dismiss()
            }
            Log.e("RetrofitResponce", "onResponse: " + e.message)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (!fragment.isAdded) return
        if (fragment.progressDialog != null && fragment.progressDialog?.isShowing == true) {
            fragment.progressDialog?.dismiss()
        }
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }
}
