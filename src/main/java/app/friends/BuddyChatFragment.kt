package app.friends

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.ui.binding.ChatWithBuddiesBinding
import app.util.NetworkUtils
import app.util.PrefsManager
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BuddyListAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

/**
 * Chat tab, page 0: the friends to chat with (getFriends, through ProfileFetchCallback), each with its
 * last message, its unread count (getUnreadMessage, through UnreadMessageCallback) and an online dot.
 */
class BuddyChatFragment : Fragment() {
    companion object {
        fun newInstance() = BuddyChatFragment()
    }

    lateinit var binding: ChatWithBuddiesBinding
    lateinit var progressDialog: Dialog
    lateinit var adapter: BuddyListAdapter
    val buddies = ArrayList<FetchBuddy>()
    private var myCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatWithBuddiesBinding.inflate(inflater, container, false)
        MyApplication.buddyChatFragment = this
        myCode = PrefsManager.getInstance(requireContext()).getString("MY_CODE", "")
        progressDialog = progressDialog(requireContext())
        adapter = BuddyListAdapter(requireContext(), requireActivity(), buddies, ChatEntryClickListener(this))
        binding.rvFriendListViewDisplay.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFriendListViewDisplay.adapter = adapter
        binding.btnTryAgainViewDisplayAction.setOnClickListener(BuddyChatClickListener(this, 0))
        binding.llAddBuddyViewDisplay.setOnClickListener(BuddyChatClickListener(this, 1))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        checkNetworkAndLoad()
    }

    fun checkNetworkAndLoad() {
        val online = isOnline(requireContext())
        binding.llNoInternetDisplayView.visibility = if (online) View.GONE else View.VISIBLE
        if (!online) return
        progressDialog.show()
        ApiClient.getFriendsClient(requireContext()).create(ApiClient.ApiService::class.java).getFriends(myCode)
            .enqueue(ProfileFetchCallback(this, JSONObject().put("myCode", myCode)))
    }

    /** Shows the friends of a getFriends [reply], then asks for their unread counts. */
    fun fetchUnreadMessageCount(request: JSONObject, reply: JSONObject) {
        buddies.clear()
        buddies.addAll(reply.toChatBuddies(myCode))
        binding.llNoBuddyViewDisplay.visibility = if (buddies.isEmpty()) View.VISIBLE else View.GONE
        progressDialog.dismiss()
        adapter.notifyDataSetChanged()
        ApiClient.getMessageClient(requireContext()).create(ApiClient.ApiService::class.java)
            .getUnreadMessage(request.getString("myCode")).enqueue(UnreadMessageCallback(this, request, reply))
    }

    fun fetchUserCount(counts: JSONObject, request: JSONObject, reply: JSONObject) = adapter.refreshUnreadCounts(counts)

    /** Records when this user opened the chat with [friendCode]. */
    fun updateChatEntryTime(friendCode: String, position: Int) {
        val record = JsonObject().apply {
            addProperty("senderCode", myCode)
            addProperty("receiverCode", friendCode)
        }
        ApiClient.getChatRecordClient(requireContext()).create(ApiClient.ApiService::class.java)
            .addChatRecordTime(record).enqueue(ErrorLoggingCallback())
    }

    fun updateLastMessage(message: String, position: Int, senderCode: String) {
        val buddy = buddies.getOrNull(position) ?: return
        buddy.lastMessage = message
        buddy.messageSenderCode = senderCode
        adapter.notifyItemChanged(position)
    }

    /** A message the friend at [position] sent (a push). */
    fun updateLastMessage(position: Int, message: String, senderName: String) {
        buddies.getOrNull(position)?.let { updateLastMessage(message, position, it.friendCode) }
    }

    fun flagAsRead(position: Int) {
        buddies.getOrNull(position)?.unrealMessageCount = 0
        adapter.notifyItemChanged(position)
    }

    fun fetchBuddyPositionByCode(friendCode: String) = buddies.indexOfFirst { it.friendCode == friendCode }

    fun updateChatNotificationCount(friendCode: String, count: Int) = adapter.refreshUnreadMessageCount(friendCode, count)

    fun refreshUserStatus(userCodes: Set<String>) = adapter.refreshOnlineUsers(userCodes)

    fun removeBuddyByCode(friendCode: String) {
        val index = fetchBuddyPositionByCode(friendCode)
        if (index == -1) return
        buddies.removeAt(index)
        adapter.notifyItemRemoved(index)
        binding.llNoBuddyViewDisplay.visibility = if (buddies.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The chat rows of a getFriends reply: the last message and who sent it, the nickname when set. */
internal fun JSONObject.toChatBuddies(myCode: String): List<FetchBuddy> {
    val friends = getJSONArray("friends")
    return (0 until friends.length()).map { i ->
        val friend = friends.getJSONObject(i)
        val code = friend.getString("friendCode")
        FetchBuddy(code, friend.getString("friendName"), friend.getString("firebaseToken"), friend.getBoolean("isTracking"),
            friend.getBoolean("myTracking"), friend.optString("lastMessage"),
            if (friend.optBoolean("sendBySender")) myCode else code, "")
            .apply { nickName = if (friend.isNull("nickName")) null else friend.getString("nickName") }
    }
}

/** Puts each friend's unread count of a getUnreadMessage reply on its row. */
internal fun BuddyListAdapter.refreshUnreadCounts(counts: JSONObject) {
    val result = counts.getJSONArray("result")
    for (i in 0 until result.length()) {
        val item = result.getJSONObject(i)
        refreshUnreadMessageCount(item.getString("senderCode"), item.getInt("totalUnread"))
    }
}

/** On Wi-Fi the network has to be usable; otherwise mobile data has to be on (as the listeners check). */
internal fun isOnline(context: Context): Boolean = NetworkUtils().let {
    if (it.isWifiConnected(context)) it.isNetworkAvailable(context) else it.isMobileDataEnabled(context)
}

internal fun progressDialog(context: Context) = Dialog(context).apply {
    setContentView(R.layout.dialog_progress_custom)
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
