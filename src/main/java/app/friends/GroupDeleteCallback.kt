/*
 * Handles the reply to a group deletion made from CommunityGroupsFragment. It closes the
 * fragment's progress dialog whether the call succeeds or fails. On a confirmed success it removes
 * the row at the position captured when the call was made, and shows the empty view once no groups
 * remain.
 */
package app.friends

import android.util.Log
import android.view.View
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reply to `deleteGroup`: on success the group leaves the admin's list. */
class GroupDeleteCallback(
    private val fragment: CommunityGroupsFragment,
    private val position: Int
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Returns before touching the dialog, the list or the views when the fragment is no longer
        // attached.
        if (!fragment.isAdded) return
        if (fragment.progressDialog.isShowing) fragment.progressDialog.dismiss()
        val body = response.body()
        Log.e("RetrofitResponce", "deleteGroup: $body")
        // A missing "success" field counts as false. A position that has left the list's range is
        // skipped, e.g. position 3 when only 3 items remain.
        if (response.isSuccessful && body?.get("success")?.asBoolean == true && position in fragment.apiGroupList.indices) {
            fragment.apiGroupList.removeAt(position)
            fragment.adapter.notifyItemRemoved(position)
            if (fragment.apiGroupList.isEmpty()) fragment.binding.llNoGroupViewDisplay.visibility = View.VISIBLE
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (fragment.isAdded && fragment.progressDialog.isShowing) fragment.progressDialog.dismiss()
        Log.e("RetrofitResponce", "deleteGroup: ${t.message}")
    }
}
