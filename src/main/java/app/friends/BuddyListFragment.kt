package app.friends

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.ui.binding.MessagingBinding
import app.util.PrefsManager
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BuddyListAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

/**
 * The other friends chat list (MyApplication.messagingFragment): the rows of BuddyChatFragment, loaded
 * through BuddyListCallback and UserCountCallback.
 */
class BuddyListFragment : Fragment() {
    lateinit var binding: MessagingBinding
    lateinit var progressDialog: Dialog
    lateinit var adapter: BuddyListAdapter
    private val buddies = ArrayList<FetchBuddy>()
    private var myCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessagingBinding.inflate(inflater, container, false)
        MyApplication.messagingFragment = this
        myCode = PrefsManager.getInstance(requireContext()).getString("MY_CODE", "")
        progressDialog = progressDialog(requireContext())
        adapter = BuddyListAdapter(requireContext(), requireActivity(), buddies, FriendCodeClickListener())
        binding.rvFriendViewDisplay.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFriendViewDisplay.adapter = adapter
        binding.btnTryAgainViewDisplayAction.setOnClickListener(DialogOptionClickListener(this, 0))
        binding.llAddBuddyViewDisplay.setOnClickListener(DialogOptionClickListener(this, 1))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshConnectionAndLoad()
    }

    fun refreshConnectionAndLoad() {
        val online = isOnline(requireContext())
        binding.llNoInternetDisplayView.visibility = if (online) View.GONE else View.VISIBLE
        if (!online) return
        progressDialog.show()
        ApiClient.getFriendsClient(requireContext()).create(ApiClient.ApiService::class.java).getFriends(myCode)
            .enqueue(BuddyListCallback(this))
    }

    /** Shows the friends of a getFriends reply, then asks for their unread counts. */
    fun setAdapter(reply: JSONObject) {
        buddies.clear()
        buddies.addAll(reply.toChatBuddies(myCode))
        binding.llNoBuddyViewDisplay.visibility = if (buddies.isEmpty()) View.VISIBLE else View.GONE
        progressDialog.dismiss()
        adapter.notifyDataSetChanged()
        ApiClient.getMessageClient(requireContext()).create(ApiClient.ApiService::class.java).getUnreadMessage(myCode)
            .enqueue(UserCountCallback(this))
    }

    fun fetchUserCount(counts: JSONObject) = adapter.refreshUnreadCounts(counts)

    fun modifyUserStatus(userCodes: Set<String>) = adapter.refreshOnlineUsers(userCodes)
}
