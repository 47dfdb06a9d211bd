/*
 * Shows friends as compact initial badges and highlights the one at selectedPos. A tap on a row
 * goes to RowClickListener with the adapter, holder, position, friend and code 3. Because the
 * listener receives the adapter, it can reach the adapter's selection and click-time fields. Like
 * FriendListAdapter, this adapter builds a Users reference, reads the stored own code and creates
 * a wait dialog once per adapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RowClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.util.PrefsManager
import java.util.Locale

class FriendMapAdapter(
    val context: Context,
    val friendList: ArrayList<FetchBuddy>, showAdd: Boolean,
    val listener: ItemClickListener
) : RecyclerView.Adapter<FriendMapAdapter.FriendMapViewHolder>() {
    val userReference: DatabaseReference =
        FirebaseDatabase.getInstance().reference.child("Users")
    val myCode: String =
        PrefsManager.getInstance(context)
            .getString("MY_CODE", "")
    val progressDialog = ProgressDialog(context)

    var mLastClickTime: Long = 0
    /**
     * -1 means no badge is selected, since no position equals it. Any other value marks that row's
     * ivRounded as selected on bind.
     */
    var selectedPos = -1
    /** When a row tap was last accepted (RowClickListener's one-second debounce). */
    var lastClickTime: Long = 0

    private val profileBackgroundColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )

    override fun getItemCount(): Int {
        return friendList.size
    }

    /**
     * The annotation silences lint's check on the position parameter, which is captured into the
     * row's click listener as bound.
     */
    override fun onBindViewHolder(holder: FriendMapViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val recentFriend = friendList[position]
        Log.e("TAG", "onBindViewHolder: $recentFriend")
        // This is assigned on every bind, true or false, so recycled holders drop a stale
        // highlight. A change to selectedPos shows only after the affected rows are rebound.
        holder.ivRounded.isSelected = selectedPos == position

        // The badge letter prefers the nickname. For example, nickname "mom" with name "Anna"
        // shows "M". The chosen string must be non-empty for first() to succeed.
        if (recentFriend.nickName != null) {
            holder.tvProfileText.text = recentFriend.nickName!!.first().toString()
                .uppercase(Locale.getDefault())
        } else {
            holder.tvProfileText.text = recentFriend.friendName.first().toString()
                .uppercase(Locale.getDefault())
        }

        // Uses the same seven-colour cycle as FriendListAdapter, so a friend at the same position
        // gets the same tint in both lists.
        holder.tvProfileText.backgroundTintList = ContextCompat.getColorStateList(
            context, profileBackgroundColors.get(position % profileBackgroundColors.size)
        )

        holder.itemView.setOnClickListener(
            RowClickListener(
                this,
                holder,
                position,
                recentFriend,
                3
            )
        )
    }

    /**
     * Inflates a badge row and sets the shared dialog's wait message each time a holder is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendMapViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.row_layout_buddies_map_list, parent, false)
        progressDialog.setMessage(context.resources.getString(com.ironsource.sdk.mediation.R.string.please_wait))
        return FriendMapViewHolder(view)
    }

    class FriendMapViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProfileText: TextView = itemView.findViewById(R.id.tvProfileTextDisplayView)
        val ivRounded: ImageView = itemView.findViewById(R.id.ivBgRoundedViewDisplay)
    }
}
