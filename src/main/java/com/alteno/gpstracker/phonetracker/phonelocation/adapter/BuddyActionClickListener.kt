/*
 * Routes a tap on a buddy or group row by actionType: 2 opens one-to-one messaging, 3 opens a
 * group chat room, 0 disconnects a connected buddy, 4 deletes a hidden buddy, 1 confirms deleting
 * a friend, and any other value deletes a group through the API. adapter and data are typed Any
 * and cast in each branch. The caller must pair each actionType with the matching owner class and
 * data type, or a ClassCastException is thrown. Most branches pass the work to a listener held by
 * the owner, and only group deletion calls the server itself.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import api.ApiClient
import com.applovin.impl.mediation.ads.EventLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupChatRoomActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.friends.GroupDeleteCallback
import app.friends.CommunityGroupsFragment
import app.util.NetworkUtils

class BuddyActionClickListener(
    val adapter: Any,
    val data: Any,
    val position: Int,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // open the chat with a buddy
            2 -> {
                val buddyListAdapter = adapter as BuddyListAdapter
                val friendData = data as FetchBuddy
                // On Wi-Fi the chat opens only if isNetworkAvailable also passes. Off Wi-Fi, only
                // isMobileDataEnabled is checked before falling back to the no-internet dialog.
                val isWifiConnected = NetworkUtils().isWifiConnected(buddyListAdapter.context)
                val listener = buddyListAdapter.friendChatListener
                val context = buddyListAdapter.context
                if (isWifiConnected) {
                    if (NetworkUtils().isNetworkAvailable(context)) {
                        // The listener is told about the tap before the activity starts, using the
                        // same friend code and position that the intent carries.
                        listener.onClickListener(friendData.friendCode, position)
                        // This path sends a single display name, the nickname when set and
                        // otherwise the friend name; the mobile-data path below sends both fields
                        // separately.
                        val userName = friendData.nickName ?: friendData.friendName
                        val intent = Intent(context, MessagingActivity::class.java)
                        intent.putExtra("receiverCode", friendData.friendCode)
                        intent.putExtra("name", userName)
                        intent.putExtra("FriendPosition", position)
                        intent.putExtra("firebaseToken", friendData.firebaseToken)
                        context.startActivity(intent)
                    } else
                        buddyListAdapter.showNoInternetDialog()

                } else {
                    val isMobileOn = NetworkUtils().isMobileDataEnabled(context)
                    if (isMobileOn) {
                        listener.onClickListener(friendData.friendCode, position)
                        val intent = Intent(context, MessagingActivity::class.java)
                        intent.putExtra("receiverCode", friendData.friendCode)
                        intent.putExtra("name", friendData.friendName)
                        intent.putExtra("nickName", friendData.nickName)
                        intent.putExtra("FriendPosition", position)
                        intent.putExtra("firebaseToken", friendData.firebaseToken)
                        context.startActivity(intent)
                    } else
                        buddyListAdapter.showNoInternetDialog()
                }
            }

            // confirm deleting a friend
            1 -> {
                val friendChatListAdapter = adapter as FriendListAdapter
                val friendData = data as String
                friendChatListAdapter.actionListener.onDeleteFriend(friendData, position)
                // The adapter owns the delete dialog, and it is closed only after the listener has
                // been asked to delete.
                friendChatListAdapter.deleteDialog.dismiss()
            }

            // delete a hidden buddy
            4 -> {
                val buddyListAdapter = adapter as HiddenUserAdapter
                val friendData = data as FetchBuddy
                buddyListAdapter.unVisibleListener.onDeleteFriend(friendData, position)
            }

            // open a group chat room
            3 -> {
                val buddyListAdapter = adapter as GroupListAdapter
                val friendData = data as FetchAllGroups
                val intent = Intent(buddyListAdapter.context, GroupChatRoomActivity::class.java)
                intent.putExtra("GroupCode", friendData.code)
                intent.putExtra("GroupName", friendData.groupName)
                intent.putExtra("GroupPosition", position)
                // Member tokens go as one JSON string under CIRCLE_MEMBER_TOKEN, so the chat room
                // must parse them back.
                val tokens = Gson().toJson(friendData.memberFirebaseToken)
                intent.putExtra("CIRCLE_MEMBER_TOKEN", tokens)
                buddyListAdapter.context.startActivity(intent)
            }

            // disconnect a connected buddy
            0 -> {
                val buddyListAdapter = adapter as ConnectedBuddiesAdapter
                val friendData = data as FetchBuddy
                buddyListAdapter.onConnectedFriendActionListener.OnDisconnected(friendData, position)
            }

            // confirm deleting a group
            else -> {
                // In this branch the "adapter" is the groups fragment itself and data is the group
                // code.
                val buddyListAdapter = adapter as CommunityGroupsFragment
                val friendData = data as String
                buddyListAdapter.deleteDialog.dismiss()
                // isAdded guards requireContext and the dialogs, because requireContext throws
                // IllegalStateException once the fragment is detached.
                if (buddyListAdapter.isAdded) {
                    buddyListAdapter.progressDialog.show()
                    val retrofit = ApiClient.getGroupClient(buddyListAdapter.requireContext())
                        .create(ApiClient.ApiService::class.java)
                    try {
                        if (buddyListAdapter.isAdded) {
                            val data = JsonObject()
                            data.addProperty("groupCode", friendData)
                            data.addProperty("userCode", buddyListAdapter.myCode)
                            Log.d("TAG", "removeGroup: $data")
                            // The request runs asynchronously, and GroupDeleteCallback gets the
                            // fragment and position so it can act on the response.
                            retrofit.deleteGroup(data)
                                .enqueue(GroupDeleteCallback(buddyListAdapter, position))
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while building or enqueuing the request reach
                        // this handler; Retrofit delivers network failures to the callback
                        // instead.
                        if (buddyListAdapter.isAdded) {
                            if (buddyListAdapter.progressDialog.isShowing)
                                buddyListAdapter.progressDialog.dismiss()
                            EventLog.logError(e, StringBuilder("removeGroup: "), "RetrofitResponce")
                        }
                    }
                }
            }
        }
    }
}
