/*
 * Shows connected buddies in a RecyclerView, one row for each entry of connectedUserList, with an
 * initial-letter avatar, the name and the friend code. Each row's disconnect button gets a
 * BuddyActionClickListener with action type 0. That listener casts back to this adapter and calls
 * onConnectedFriendActionListener.OnDisconnected with the buddy and its position. The adapter
 * reads the list directly, so callers that change it must notify the adapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsManager
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import androidx.core.content.ContextCompat
import java.util.Locale

class ConnectedBuddiesAdapter(
    val context: Context,
    val connectedUserList: ArrayList<FetchBuddy>,
    val onConnectedFriendActionListener: BuddyDisconnectListener
) : RecyclerView.Adapter<ConnectedBuddiesAdapter.ConnectedBuddyViewHolder>() {
    class ConnectedBuddyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProfileText: TextView = view.findViewById(R.id.tvProfileTextDisplayView)
        val tvUserName: TextView = view.findViewById(R.id.tvUserNameViewDisplay)
        val tvUserCode: TextView = view.findViewById(R.id.tvUserCodeViewDisplay)
        val btnDisconnectedFriend: Button = view.findViewById(R.id.btnDisconnectedFriendViewDisplay)
    }

    val myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedBuddyViewHolder {

        val viewHolder = LayoutInflater.from(context)
            .inflate(R.layout.row_layout_buddies_connected, parent, false)
        return ConnectedBuddyViewHolder(viewHolder)

    }

    override fun onBindViewHolder(holder: ConnectedBuddyViewHolder, position: Int) {

        val fetchBuddy = connectedUserList[position]

        // first() throws NoSuchElementException on an empty friendName, so every bound buddy needs
        // a non-empty name; the letter is uppercased using the device locale.
        holder.tvProfileText.text =
            fetchBuddy.friendName.first().toString().uppercase(Locale.getDefault())
        holder.tvUserName.text = fetchBuddy.friendName
        holder.tvUserCode.text = fetchBuddy.friendCode
        holder.tvProfileText.backgroundTintList =
            ContextCompat.getColorStateList(
                context,
                profileColors[position % profileColors.size]
            )

        holder.btnDisconnectedFriend.setOnClickListener(
            BuddyActionClickListener(
                this,
                fetchBuddy,
                position,
                0
            )
        )

    }

    override fun getItemCount(): Int {
        return connectedUserList.size
    }

    /**
     * This is declared after the methods but set when the adapter is constructed, before any row
     * is bound.
     */
    val profileColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )
}
