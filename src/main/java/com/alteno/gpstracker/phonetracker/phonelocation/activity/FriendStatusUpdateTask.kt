/*
 * Applies a friend-status update from args[0], with type choosing the path. Type 0 turns a JSON
 * array of objects into the distinct userCode values, replaces mainActivity.userCodes with them
 * and pushes them to the buddy chat and messaging fragments. Any other type reads one JSON object
 * for a removed friend, stores a flag in PrefsManager and drops that buddy from the fragments held
 * by MyApplication.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.applovin.impl.mediation.ads.EventLog
import com.google.firebase.appcheck.internal.RetrofitLog
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import app.util.PrefsManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FriendStatusUpdateTask(
    private val args: Array<out Any?>,
    private val mainActivity: MainActivity,
    private val type : Int
) : Runnable {
    override fun run() {
        when(type){
            0 -> {
                try {
                    Log.e("RetrofitResponce", "init: " + args[0])
                    val jsonArray = JSONArray(args[0].toString())

                    // Use a set to track unique userCodes
                    val uniqueUserCodes = mutableSetOf<String>()

                    // Every element must have a userCode. A missing one throws JSONException
                    // before userCodes is cleared, so the previous set stays. Duplicates collapse:
                    // codes A, A, B give A and B.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val userCode = jsonObject.getString("userCode")
                        uniqueUserCodes.add(userCode) // Add only unique userCodes
                    }

                    // Clear and update the userCodes set in MainActivity with unique values
                    mainActivity.userCodes.clear()
                    mainActivity.userCodes.addAll(uniqueUserCodes)

                    // A failure inside refreshUserStatus is logged here, so the messaging fragment
                    // below is still updated.
                    MyApplication.buddyChatFragment?.let {
                        try {
                            it.refreshUserStatus(mainActivity.userCodes)
                        } catch (e: Exception) {
                            Log.e("TAG", "onCreate: " + e.message)
                        }
                    }
                    MyApplication.getMessagingFragment()
                        ?.modifyUserStatus(mainActivity.userCodes)
                } catch (e: JSONException) {
                    RetrofitLog.logError(e, StringBuilder("init: "), "RetrofitResponce")
                }
            }
            else ->{
                try {
                    val jsonObject = JSONObject(args[0].toString())
                    Log.e("TAG", "receiveMessage obj from error: $jsonObject")
                    // getBoolean and getString throw on a missing key, which jumps to the catch,
                    // so no flag is stored and no buddy is removed.
                    val isFriend = jsonObject.getBoolean("isFriend") // Get boolean value
                    val currentUserCode = jsonObject.getString("currentUserCode")
                    val friendCode = jsonObject.getString("friendCode")

                    Log.e(
                        "TAG",
                        "verifyFriend: $isFriend | $currentUserCode | $friendCode"
                    ) // Print extracted values

                    // The key joins both codes with no separator: codes A1 and B2 give
                    // CHECK_DELETE_FRIEND_A1B2.
                    PrefsManager.getInstance(mainActivity)
                        .putBoolean("CHECK_DELETE_FRIEND_$currentUserCode$friendCode", true)

                    MyApplication.buddyChatFragment?.removeBuddyByCode(currentUserCode!!)
                    MyApplication.buddiesFragment?.removeBuddyByCode(currentUserCode!!)

                    MyApplication.buddiesFragment?.reduceFriendCount()
                } catch (e: Exception) {
                    EventLog.logError(e, StringBuilder("Exception from error : "), "RetrofitResponce")
                }
            }
        }
    }
}
