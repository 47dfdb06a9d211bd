/*
 * Acts as one click handler for several list and detail screens. It chooses its action from kind
 * and reads its context from three untyped slots plus a row index. Each branch casts owner, valueA
 * and valueB back to the types that its constructor call supplied. If kind and arguments do not
 * match, the click fails with a ClassCastException. A branch either sends a leave-group request,
 * whose reply goes to RemoveMemberCallback, or forwards the row to a listener held by the owning
 * adapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendListAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendMapAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import api.ApiClient

class RowClickListener : View.OnClickListener {
    val kind: Int  // 0=group member delete, 1=zone delete, 2=tracking, other=friend select
    val owner: Any?
    val valueA: Any?
    val valueB: Any?
    val index: Int

    /**
     * Builds a kind 0 listener. valueA holds the member code and valueB the circle code, which
     * matches the casts in onClick.
     */
    constructor(
        activity: GroupDetailsActivity,
        memberCode: String,
        circleCode: String,
        pos: Int
    ) {
        kind = 0
        owner = activity
        valueA = memberCode
        valueB = circleCode
        index = pos
    }

    /**
     * Generic form for the adapter kinds. The argument order differs from the field order. valueA
     * and valueB must match the casts of the chosen kind: for kind 1 they are the zone model and
     * the dialog, for kind 2 the buddy and the view holder, and for other kinds the holder and
     * then the buddy.
     */
    constructor(adapter: RecyclerView.Adapter<*>, valueA: Any?, index: Int, valueB: Any?, kind: Int) {
        this.kind = kind
        owner = adapter
        this.valueA = valueA
        this.index = index
        this.valueB = valueB
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner as GroupDetailsActivity
                val memberCode = valueA as String
                val circleCode = valueB as String

                // The confirmation dialog closes and the progress dialog opens before the request
                // is sent. RemoveMemberCallback gets the member code and row index to handle the reply.
                activity.deleteDialog.dismiss()
                activity.dialog.show()

                val retrofit = ApiClient.getGroupClient(activity)
                val apiService = retrofit.create(ApiClient.ApiService::class.java)

                try {
                    val json = JsonObject()
                    json.addProperty("groupCode", circleCode)
                    json.addProperty("userCode", memberCode)

                    Log.e("RetrofitResponce", "deleteMember: $json")

                    apiService.leaveGroup(json).enqueue(
                        RemoveMemberCallback(activity, memberCode, index)
                    )
                } catch (e: Exception) {
                    Log.e("RetrofitResponce", "deleteMember: ${e.message}")
                }
            }

            1 -> {
                val adapter = owner as AreaAdapter
                val model = valueA as AreaAlertModel
                val dialog = valueB as Dialog

                // The adapter's zone listener receives the model and row index and does the
                // deletion. This branch only closes the dialog afterwards.
                adapter.onZoneItemClickListener.onZoneDelete(model, index)
                dialog.dismiss()
            }

            2 -> {
                val adapter = owner as FriendListAdapter
                val model = valueA as FetchBuddy
                val holder = valueB as FriendListAdapter.FriendViewHolder

                // Gives the listener the model, the row index and this holder's disconnect button.
                adapter.actionListener.onMyTracking(model, index, holder.btnDisconnect)
            }

            else -> {
                val adapter = owner as FriendMapAdapter
                val holder = valueA as FriendMapAdapter.FriendMapViewHolder
                val item = valueB as FetchBuddy

                val now = SystemClock.elapsedRealtime()
                // Drops any click that comes within 1000 ms of the last accepted one. For example,
                // with clicks at 5000 ms and 5600 ms, only the first runs. lastClickTime lives on
                // the adapter, so the window covers all of its rows.
                if (now - adapter.lastClickTime < 1000) return
                adapter.lastClickTime = SystemClock.elapsedRealtime()

                // Toggles this row's image selection, stores the index as selectedPos and redraws
                // every row before the item listener is called.
                holder.ivRounded.isSelected = !holder.ivRounded.isSelected
                adapter.selectedPos = index
                adapter.notifyDataSetChanged()

                adapter.listener.onItemClick(item, index)
            }
        }
    }
}
