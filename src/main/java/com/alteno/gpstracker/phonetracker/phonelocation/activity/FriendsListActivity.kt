/*
 * Shows the user's connected friends by chaining two server calls: the full friend list is parsed
 * first, then the disconnected list is fetched, and friends whose codes appear in it are left out
 * before the adapter is refreshed. A progress dialog opens in onCreate and closes after filtering,
 * or when starting a request throws. The adapter renders the same connectedUserList instance held
 * here, so that list is cleared and refilled rather than replaced. Per-friend actions send
 * stop-tracking or sharing-toggle requests, and their callbacks receive the friend and its list
 * position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FriendsConnectedBinding
import app.util.PrefsManager
import ads2.AdHelper
import api.ApiClient
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.ConnectedBuddiesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

class FriendsListActivity : BaseActivity() {
    lateinit var binding: FriendsConnectedBinding
    /**
     * The adapter is built with this exact list, so reassigning the field would leave the adapter
     * showing a stale list.
     */
    lateinit var connectedUserList: ArrayList<FetchBuddy>
    lateinit var adapter: ConnectedBuddiesAdapter
    lateinit var allFriendsList: ArrayList<FetchBuddy>
    lateinit var disConnectedFriendsList: ArrayList<FetchBuddy>
    lateinit var progressDialog: Dialog
    lateinit var networkClient: ApiClient.ApiService
    /**
     * Read from preferences with an empty default and sent as the current user's code in every
     * request.
     */
    lateinit var myCode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FriendsConnectedBinding.inflate(
            layoutInflater,
        )
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        networkClient =
            ApiClient.getFriendsClient(this).create(ApiClient.ApiService::class.java)
        FirebaseDatabase.getInstance().reference.child("Users")
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        allFriendsList = ArrayList()
        disConnectedFriendsList = ArrayList()
        connectedUserList = ArrayList()
        // The listener and the request callbacks are all given this activity so that they can call
        // back into its public methods.
        adapter = ConnectedBuddiesAdapter(this, connectedUserList, FriendDisconnectListener(this))
        binding.rvConnectedBuddies.layoutManager = LinearLayoutManager(this)
        binding.rvConnectedBuddies.adapter = adapter
        progressDialog.show()
        try {
            // Only the enqueue call is guarded here; the response goes to AllBuddiesCallback
            // rather than being handled inline.
            networkClient.getFriends(myCode).enqueue(AllBuddiesCallback(this))

        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "getFriend: " + e)
        }
        binding.ivBackViewDisplay.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Entries are appended without clearing allFriendsList first, so running this twice would add
     * duplicate friends.
     */
    fun setAllBuddiesInList(obj: JSONObject) {
        val friends = obj.getJSONArray("friends")
        for (i in 0 until friends.length()) {
            val friend = friends.getJSONObject(i)
            val friendCode = friend.getString("friendCode")
            // A missing lastMessage becomes an empty string rather than throwing, while the other
            // keys read below must be present.
            val lastMsg = if (friend.has("lastMessage")) {
                friend.getString("lastMessage")
            } else {
                ""
            }
            // The sender is this user only when sendBySender exists and is true; for example, a
            // missing key or false gives friendCode as the sender.
            val msgSenderId: String =
                if (friend.has("sendBySender") && friend.getBoolean("sendBySender")) {
                    myCode
                } else {
                    friendCode
                }
            Log.e("RetrofitResponce", "setAdapter: $lastMsg")
            val buddy =
                FetchBuddy(
                    friendCode,
                    friend.getString("friendName"),
                    friend.getString("firebaseToken"),
                    friend.getBoolean("isTracking"),
                    friend.getBoolean("myTracking"),
                    lastMsg,
                    msgSenderId,
                    ""
                )
            allFriendsList.add(buddy)
        }

        // The disconnected list is requested only after every friend has been parsed, so filtering
        // never runs against a partly built allFriendsList.
        try {
            networkClient.getDisconnectedFriends(myCode)
                .enqueue(DisconnectBuddyCallback(this@FriendsListActivity))
        } catch (e: Exception) {
            Log.e("RetrofitResponce", "unvisibleUser: $e")
        }
    }

    fun setDisConnectedBuddyInList(obj: JSONObject) {
        // This response has a different shape: the array sits under data, and the friend code uses
        // the key friend instead of friendCode.
        val friends = obj.getJSONObject("data").getJSONArray("friends")
        for (i in 0 until friends.length()) {
            val friend = friends.getJSONObject(i)
            val friendCode = friend.getString("friend")
            val friendUserName = friend.getString("friendUserName")
            val isTracking = friend.getBoolean("isTracking")
            val myTracking = friend.getBoolean("myTracking")
            // Only friendCode is used from these entries, so the empty token and message fields do
            // not matter.
            val buddy = FetchBuddy(friendCode, friendUserName, "", isTracking, myTracking, "", "", "")
            disConnectedFriendsList.add(buddy)
        }
        filterConnectedBuddies()
    }

    // Shows only the friends that are not in the disconnected list.
    @SuppressLint("NotifyDataSetChanged")
    fun filterConnectedBuddies() {
        // Codes go into a set for quick lookups; for example, all friends A, B and C with B
        // disconnected leaves A and C shown.
        val disFriendList = disConnectedFriendsList.map { it.friendCode }.toSet()
        Log.e("RetrofitResponce", "filterConnectedBuddies: " + disFriendList)
        connectedUserList.clear()
        allFriendsList.forEach {
            if (!disFriendList.contains(it.friendCode)) {
                connectedUserList.add(it)
                Log.e("RetrofitResponce", "filterConnectedBuddies: $it")
            }
        }
        // The empty-state view replaces the list when every friend is filtered out or none were
        // returned.
        if (connectedUserList.isEmpty()) {
            binding.llNoBuddyViewDisplay.visibility = View.VISIBLE
        } else {
            binding.llNoBuddyViewDisplay.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        // This is where the dialog opened in onCreate closes on the normal path.
        progressDialog.dismiss()
    }

    override fun onBackPressed() {
        // Navigation runs in the block passed to showInterAds, and finishAffinity clears this task
        // so that going back returns to a fresh home screen.
        showInterAds(getInterAd(), AdHelper.FRIEND_LIST_BACK_HOME) {
            val homeActivity = Intent(this, MainActivity::class.java)
            startActivity(homeActivity)
            finishAffinity()
        }
    }

    /**
     * Unlike the toggle, this does not show the progress dialog, yet the catch still dismisses it.
     */
    fun disconnectBuddy(buddy: FetchBuddy, position: Int) {
        try {
            val body = JsonObject()
            body.addProperty("currentUserCode", myCode)
            body.addProperty("friendCode", buddy.friendCode)
            Log.e("RetrofitResponce", "disconnectBuddy obj: $body")
            networkClient.stopTracking(body).enqueue(BuddyRemoveCallback(this, buddy, position))
        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "disconnectBuddy: $e")
        }
    }

    // Toggles whether this user shares their own location with the given friend.
    fun updateConnectDisconnectButton(buddy: FetchBuddy, position: Int) {
        progressDialog.show()
        // The request carries the inverse of the current sharing flag, so myTracking true sends
        // isTracking false; buddy itself is not changed here.
        val isTracking = !buddy.myTracking
        try {
            val body = JsonObject()
            body.addProperty("currentUserCode", myCode)
            body.addProperty("friendCode", buddy.friendCode)
            body.addProperty("isTracking", isTracking)
            Log.e("RetrofitResponce", "updateConnectDisconnectButton: $body")
            networkClient.setMyTracking(body).enqueue(TrackingStatusCallback(this, buddy, position))
        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e("RetrofitResponce", "updateConnectDisconnectButton: $e")
        }
    }

    companion object {
        const val zeroValue = 0
    }
}
