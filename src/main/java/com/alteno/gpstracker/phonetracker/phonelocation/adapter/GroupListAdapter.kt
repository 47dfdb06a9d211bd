/*
 * RecyclerView adapter that shows each FetchAllGroups entry as a row with a coloured initial
 * badge, the group name and its last message. The user's own code is read from PrefsManager once,
 * when the adapter is built, and each bind compares it with the sender of the group's last
 * message. Every row click is handed to a BuddyActionClickListener that gets this adapter, the
 * bound group, its position and the value 3.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups

import app.util.PrefsManager

import java.util.Locale

class GroupListAdapter(
    val context: Context,
    val groupList: ArrayList<FetchAllGroups>,
) : RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {
    /**
     * Read only once, at construction, so a later change to MY_CODE is not seen by an existing
     * adapter.
     */
    private var myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
    /**
     * Seven badge tints, picked in turn by row position.
     */
    private val profileColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )


    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProfileText: TextView = itemView.findViewById(R.id.tvProfileTextDisplayView)
        val tvFriendName: TextView = itemView.findViewById(R.id.tvFriendNameViewDisplay)
        val tvLastMessage: TextView = itemView.findViewById(R.id.tvLastMessageDisplay)
        val tvDate: TextView = itemView.findViewById(R.id.tvDateVIew)
        val viewStatus: View = itemView.findViewById(R.id.viewStatusViewDisplay)
    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_layout_chat_buddies, parent, false)
        return GroupViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // The status view is hidden on every group row.
        holder.viewStatus.visibility = View.GONE
        val group = groupList[position]
        Log.e("TAG", "onBindViewHolder: $group")
        // The user's own last messages are prefixed with "You"; anyone else's are prefixed with
        // their raw sender code.
        if (group.lastMessageSenderCode == myCode) {
            holder.tvLastMessage.text = "You : ${group.lastMessage}"
        } else {
            holder.tvLastMessage.text = "${group.lastMessageSenderCode} : ${group.lastMessage}"
        }
        // The position wraps around the palette, so position 9 gives 9 % 7 = 2, the third colour.
        val color = profileColors[position % profileColors.size]
        holder.tvProfileText.backgroundTintList =
            ContextCompat.getColorStateList(context, color)
        holder.tvFriendName.text = group.groupName
        // groupName must not be empty, since first() throws on an empty string.
        holder.tvProfileText.text = group.groupName.first().toString().uppercase(Locale.getDefault())

        // The listener keeps the position from bind time, which stays stale if rows later move
        // without a rebind.
        holder.itemView.setOnClickListener(
            BuddyActionClickListener(
                this@GroupListAdapter,
                group,
                position, 3
            )
        )
    }

}
