/*
 * Lists pending friend requests, each with the requester's code and name plus accept and reject
 * buttons. onBindViewHolder fills a row from a FetchBuddy and forwards button clicks to the
 * FriendRequestListener supplied by the caller, which decides what accepting or rejecting does.
 * Accept passes the whole FetchBuddy and reject passes only its friendCode, each together with the
 * row position. At construction the adapter also builds an API service, takes references to the
 * Users and Chatss nodes of the default Firebase database, and reads the user's code from
 * PrefsManager.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsManager
import api.ApiClient
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

class FriendRequestAdapter(context: Context, friendRequestList: ArrayList<FetchBuddy>,onFriendRequestActionListener:FriendRequestListener) :
    RecyclerView.Adapter<FriendRequestAdapter.FriendRequestViewHolder>() {
    private val context: Context = context
    /**
     * Held by reference, so when a listener removes an entry it must also notify the adapter, or
     * the count and rows fall out of step.
     */
    private val friendRequestList: ArrayList<FetchBuddy> = friendRequestList
    val actionListener: FriendRequestListener = onFriendRequestActionListener
    /**
     * Created in the constructor, so this setup runs once for each adapter instance rather than
     * once per row.
     */
    val networkClient = ApiClient.getFriendsClient(context).create(ApiClient.ApiService::class.java)
    val usersRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Users")
    val chatRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("Chatss")
    val myCode: String = PrefsManager.getInstance(context).getString("MY_CODE", "")

    override fun getItemCount(): Int {
        return friendRequestList.size
    }


    override fun onBindViewHolder(holder: FriendRequestViewHolder, position: Int) {
    val friendRequestCode = friendRequestList[position]
    Log.d("TAG", "onBindViewHolder: "+ friendRequestCode.friendCode)
                  // Example: code "K7" and name "Team" show "K7 (Team)"; the avatar text is the
                  // code's first character, so friendCode must be non-empty or first() throws.
                  holder.tvFriendRequestCode.text =friendRequestCode.friendCode +" ("+friendRequestCode.friendName+")"
                  holder.tvCodeText.text =friendRequestCode.friendCode.first().toString()

                    // The listeners are set again on every bind, so a recycled row drops the
                    // handlers of the item it showed before; the position captured is the one at
                    // bind time.
                    holder.btnConform.setOnClickListener {
                       actionListener.onAcceptListener(friendRequestCode,position)
                      }
                      holder.btnDelete.setOnClickListener {
                          actionListener.onRejectListener(friendRequestCode.friendCode,position)
                      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRequestViewHolder {
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.row_layout_buddy_requests, parent, false)
        return FriendRequestViewHolder(view)
    }

    /**
     * Looks up all four views once per inflated row, so binds do not search the view tree.
     */
    class FriendRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnConform: Button = itemView.findViewById(R.id.btnConformViewDisplay)
        val btnDelete: Button = itemView.findViewById(R.id.btnDeleteViewDisplay)
        val tvFriendRequestCode: TextView = itemView.findViewById(R.id.tvFriendRequestCodeViewDisplay)
        val tvCodeText: TextView = itemView.findViewById(R.id.tvCodeTextViewDisplay)

    }
}
