/*
 * Handles a click on one friend row in a way set by a mode. Mode 0 opens chat, 1 passes the friend
 * to the adapter's navigate callback, 2 asks to confirm removal, and any other value opens the
 * edit screen. The primary constructor keeps mode 3, the edit case. The secondary one takes a
 * different argument order plus an explicit mode. The adapter supplies the context, the user's own
 * code, the shared delete dialog and the action listener.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

class FriendActionListener constructor(
    private val position: Int,
    private val adapter: FriendListAdapter,
    private val friend: FetchBuddy
) : View.OnClickListener {
    /**
     * 3 matches no numbered branch, so it lands in the edit case.
     */
    private var mode: Int = 3
    constructor(
        adapter: FriendListAdapter,
        friend: FetchBuddy,
        position: Int,
        mode: Int
    ) : this(position, adapter, friend) {
        this.mode = mode
    }
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // Message is clicked for this Friend
                // If the user's own code is not in the online list, an "init-user" event with
                // payload {"userCode": <own code>} is sent on the socket before the chat opens.
                if (MyApplication.mainActivity!!.getOnlineUsers().contains(adapter.myCode).not()){
                    // Register this user on the socket when not online yet
                    val userDetails = JSONObject()
                    userDetails.put("userCode", adapter.myCode)
                    MyApplication.instance!!.socketRepository!!.transmitSocketData("init-user", userDetails.toString())
                }
                // A nickname set by the user wins over the friend's own name.
                val filteredName = if (friend.nickName != null) {
                    friend.nickName
                } else {
                    friend.friendName
                }
                val chatScreenIntent = Intent(adapter.context, MessagingActivity::class.java)
                chatScreenIntent.putExtra("receiverCode", friend.friendCode)
                chatScreenIntent.putExtra("name", filteredName)
                // The row position goes to the chat screen together with the receiver's code and
                // token.
                chatScreenIntent.putExtra("FriendPosition", position)
                chatScreenIntent.putExtra("firebaseToken", friend.firebaseToken)
                adapter.context.startActivity(chatScreenIntent)
            }
            1 -> { // Navigate is clicked for this friend            
                adapter.actionListener.onNavigate(friend, position)
            }
            2 -> { // Remove is clicked for this friend
                val name = friend.friendName
                val code = friend.friendCode
                // The dialog is stored on the adapter, which is the object the Yes and No
                // listeners receive.
                adapter.deleteDialog = Dialog(adapter.context, R.style.DialogWithRoundedCorners)
                // A transparent window background lets the rounded-corner style show instead of a
                // rectangle.
                adapter.deleteDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                adapter.deleteDialog.setContentView(R.layout.dialog_layout_confirm_delete)
                // Not cancelable, so back or an outside tap will not close it; only the buttons
                // can.
                adapter.deleteDialog.setCancelable(false)
                val metrics: DisplayMetrics = adapter.deleteDialog.context.resources.displayMetrics
                // 90% of the screen width, e.g. 1080 px wide gives 972 px.
                val width = (metrics.widthPixels * 0.9).toInt()
                adapter.deleteDialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                val tvDesc = adapter.deleteDialog.findViewById<TextView>(R.id.tvDescViewDisplay)
                val btnYes = adapter.deleteDialog.findViewById<Button>(R.id.btnYesViewDisplay)
                val btnNo = adapter.deleteDialog.findViewById<Button>(R.id.btnNoViewDisplay)
                // The prompt uses the friend's own name, not the nickname.
                tvDesc.text = adapter.deleteDialog.context.getString(
                    R.string.are_you_sure_remove_friend,
                    name
                )
                btnYes.text = adapter.deleteDialog.context.getString(R.string.yes_remove)
                btnNo.text = adapter.deleteDialog.context.getString(com.ironsource.sdk.mediation.R.string.cancel)
                // Yes gets the friend code and row position needed to remove the right entry.
                btnYes.setOnClickListener(BuddyActionClickListener(adapter, code, position, 1))
                btnNo.setOnClickListener(com.applovin.mediation.nativeAds.a_2(adapter, 24))
                adapter.deleteDialog.show()
            }
            else -> { // Edit profile is clicked for this friend
                // Same nickname-first rule as the chat branch.
                val filteredName = if (friend.nickName!=null) {
                    friend.nickName
                } else {
                    friend.friendName
                }
                val updateIntent = Intent(adapter.context, RegisterAccountActivity::class.java)
                updateIntent.putExtra("code", friend.friendCode)
                updateIntent.putExtra("name", filteredName)
                updateIntent.putExtra("position", position)
                // isEdit marks that the registration screen is opened for an existing friend
                // rather than a new account.
                updateIntent.putExtra("isEdit", true)
                adapter.context.startActivity(updateIntent)
            }
        }
    }
}
