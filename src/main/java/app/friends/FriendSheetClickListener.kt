/*
 * Handles the two buttons of a friend's bottom sheet in the live location screen: one opens a chat
 * with that friend, the other opens the friend's edit screen. Which action runs depends only on
 * which constructor built the listener. Both actions start an activity from the owner fragment's
 * context with the friend's code, a display name and the list index, then dismiss the sheet.
 */
package app.friends

import com.google.android.material.bottomsheet.BottomSheetDialog

// kind 0 opens the chat with the friend, any other kind opens the edit screen for the friend
class FriendSheetClickListener : android.view.View.OnClickListener {
    val kind: Int
    val friend: com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
    val owner: app.friends.LiveLocationFragment
    val index: Int
    val dialog: BottomSheetDialog
    /**
     * Friend first, then owner: this argument order makes the edit listener (kind 1).
     */
    constructor(
        friend: com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy,
        owner: app.friends.LiveLocationFragment,
        index: Int,
        dialog: BottomSheetDialog,
    ) {
        this.kind = 1
        this.friend = friend
        this.owner = owner
        this.index = index
        this.dialog = dialog
    }

    /**
     * Owner first, then friend: this order makes the chat listener (kind 0), so swapping the
     * arguments at a call site swaps the action.
     */
    constructor(
        owner: app.friends.LiveLocationFragment,
        friend: com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy,
        index: Int,
        dialog: BottomSheetDialog,
    ) {
        this.kind = 0
        this.friend = friend
        this.owner = owner
        this.index = index
        this.dialog = dialog
    }

    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                val mainActivity = com.alteno.gpstracker.phonetracker.phonelocation.MyApplication.mainActivity!!
                // If the user's own code is not among the main activity's online users, an
                // init-user event with that code is sent before the chat opens.
                if (!mainActivity.getOnlineUsers().contains(owner.getMyCode())) {
                    val json = org.json.JSONObject()
                    json.put("userCode", owner.getMyCode())
                    com.alteno.gpstracker.phonetracker.phonelocation.MyApplication.getInstance()!!
                        .socketRepository!!
                        .transmitSocketData(
                            "init-user",
                            json.toString(),
                        )
                }
                // The nickname wins whenever it is set; the friend's name is the fallback.
                val displayName =
                    if (friend.getNickName() != null) {
                        friend.getNickName()!!
                    } else {
                        friend.getFriendName()
                    }
                val intent =
                    android.content.Intent(
                        owner.getContext(),
                        com.alteno.gpstracker.phonetracker.phonelocation.activity.MessagingActivity::class.java,
                    )
                intent.putExtra("receiverCode", friend.getFriendCode())
                intent.putExtra("name", displayName)
                // The chat screen gets the index under FriendPosition and also receives the
                // friend's Firebase token, while the edit branch uses position.
                intent.putExtra("FriendPosition", index)
                intent.putExtra("firebaseToken", friend.getFirebaseToken())
                owner.requireContext().startActivity(intent)
                dialog.dismiss()
            }

            else -> {
                var displayName = friend.getNickName()
                if (displayName == null) {
                    displayName = friend.getFriendName()
                }
                val intent =
                    android.content.Intent(
                        owner.getContext(),
                        com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity::class.java,
                    )
                intent.putExtra("code", friend.getFriendCode())
                intent.putExtra("name", displayName)
                intent.putExtra("position", index)
                intent.putExtra("isEdit", true)
                owner.requireContext().startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
