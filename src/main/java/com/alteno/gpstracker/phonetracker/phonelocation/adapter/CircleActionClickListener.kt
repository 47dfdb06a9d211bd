/*
 * Handles a tap on one of a circle row's action views, chosen by an action code fixed when the row
 * is bound. It reads the adapter's context, stored user code, list and action listener. Delete and
 * edit go ahead only when the stored user code equals the circle's admin code; otherwise a toast
 * explains the refusal. Chat opens the chat screen for any member, and any other code is passed to
 * the listener's navigate callback.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupModificationActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups

class CircleActionClickListener(
    private val adapter: CircleAdapter,
    private val circle: FetchAllGroups,
    private val position: Int,
    private val action: Int // 0: Delete, 1: Edit, 2: GroupChat, 3: Other Navigation
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The row's place when tapped: the one it was bound at is stale once a row above it is removed.
        val position = adapter.circleList.indexOf(circle)
        when (action) {
            0 -> { // Delete
                // Deleting is left to the listener; this class only checks admin rights and passes
                // the index found at click time.
                if (adapter.myCode == circle.adminCode) {
                    adapter.actionListener.onCircleDelete(circle, position)
                } else {
                    Toast.makeText(
                        adapter.context,
                        adapter.context.getString(R.string.only_admin_can_remove),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> { // Edit
                if (adapter.myCode == circle.adminCode) {
                    val intent = Intent(adapter.context, GroupModificationActivity::class.java)
                    // These extra keys are upper snake case, while the chat screen's keys below
                    // are mixed case, so each receiving activity must read exactly the keys it is
                    // sent.
                    intent.putExtra("GROUP_NAME", circle.groupName)
                    intent.putExtra("GROUP_CODE", circle.code)
                    intent.putExtra("POSITION", position)
                    adapter.context.startActivity(intent)
                } else {
                    Toast.makeText(
                        adapter.context,
                        adapter.context.getString(R.string.only_admin_can_edit_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> { // GroupChat
                val intent = Intent(adapter.context, GroupChatRoomActivity::class.java)
                intent.putExtra("GroupCode", circle.code)
                intent.putExtra("GroupName", circle.groupName)
                intent.putExtra("GroupPosition", position)
                // Member tokens are turned into one JSON string so they travel as a single string
                // extra; the receiver must parse them back into the same shape.
                intent.putExtra("CIRCLE_MEMBER_TOKEN", Gson().toJson(circle.memberFirebaseToken))
                adapter.context.startActivity(intent)
            }
            else -> {
                // Action 3, and any code outside 0 to 2, ends up here.
                adapter.actionListener.onCircleNavigate(circle, position)
            }
        }
    }
}
