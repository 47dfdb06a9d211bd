/*
 * Shows one group's conversation and lets the user post to it. onCreate reads the extras, binds
 * groupMessageList to GroupChatAdapter and makes sure the socket knows this user before it
 * subscribes messageListener to `group-message` and requests getGroup. setAdapter fills the list
 * from a getGroup reply, and sendChatMessage emits on the socket, appends locally and pushes to
 * the other members. groupMessageList is the adapter's own list, so each change to it is followed
 * by notifyDataSetChanged. onDestroy must remove the same listener instance that onCreate added.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdHelper
import api.ApiClient
import app.ui.binding.ActivityChatGroupBinding
import app.util.PrefsManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.GroupChatAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.GroupConversationModel
import org.json.JSONObject

/**
 * One group's chat. Extras: GroupCode, GroupName, GroupPosition (its row in the group chat list, 0 for
 * none) and CIRCLE_MEMBER_TOKEN (the members' push tokens as a JSON list). The history is the group's
 * chat in getGroup; messages go out on the socket (`group-message`) and come in on it
 * (SocketEventListener 0), and the other members get a push.
 */
class GroupChatRoomActivity : BaseActivity() {
    lateinit var binding: ActivityChatGroupBinding
    lateinit var adapter: GroupChatAdapter
    lateinit var progressDialog: Dialog
    lateinit var internetDialog: AlertDialog
    /**
     * The adapter holds this very list object, so it is changed only in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    val groupMessageList = ArrayList<GroupConversationModel>()
    /**
     * Picks the group out of the getGroup reply and tags every message, socket payload and push.
     */
    var groupCode = ""
    /**
     * 0 means the screen was not opened from a list row, and sendChatMessage then leaves the group
     * list's last message alone.
     */
    var groupPosition = 0
    private var groupName = ""
    private var myCode = ""
    /**
     * Empty when the extra is missing: Gson returns null for a null JSON string, and orEmpty turns
     * that into an empty list, so no pushes go out.
     */
    private var memberTokens = emptyList<String>()
    /**
     * Kept as a field so that off() in onDestroy removes exactly the object that on() registered.
     */
    private val messageListener = SocketEventListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWidgetAd(binding.adsViewBnner, AdHelper.BANNER_GROUP_CHAT)
        groupCode = intent.getStringExtra("GroupCode") ?: ""
        groupName = intent.getStringExtra("GroupName") ?: ""
        groupPosition = intent.getIntExtra("GroupPosition", 0)
        // Example: `["t1","t2"]` becomes the list t1, t2.
        memberTokens = Gson().fromJson(intent.getStringExtra("CIRCLE_MEMBER_TOKEN"), Array<String>::class.java)
            ?.toList().orEmpty()
        myCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        binding.tvToolbarTitleViewDisplay.text = groupName
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adapter = GroupChatAdapter(this, groupMessageList)
        binding.rvChatViewDisplay.layoutManager = LinearLayoutManager(this)
        binding.rvChatViewDisplay.adapter = adapter
        binding.btnSendViewDisplay.setOnClickListener(GroupChatClickListener(this, 0))
        binding.ivBackViewDisplay.setOnClickListener(GroupChatClickListener(this, 1))

        // The !! throws if the application instance or its socket repository is not set up yet.
        val socketRepository = MyApplication.instance!!.socketRepository!!
        // The server relays a group's messages to the members it knows online.
        if (MyApplication.mainActivity?.onlineUsers?.contains(myCode) != true) {
            // Runs when there is no home screen or its online set lacks myCode; `!= true` also
            // treats a null chain as offline.
            socketRepository.transmitSocketData("init-user", JSONObject().put("userCode", myCode).toString())
        }
        // With no socket object, no listener is attached and messages from others do not arrive
        // live.
        socketRepository.mSocket?.on("group-message", messageListener)
        // setAdapter is the only code in this class that dismisses it.
        progressDialog.show()
        // The request carries only the user code; the reply lists all of the user's groups, and
        // setAdapter keeps the matching one.
        ApiClient.getClient(this).create(ApiClient.ApiService::class.java)
            .getGroup(JsonObject().apply { addProperty("userCode", myCode) })
            .enqueue(GroupChatResponseCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.instance!!.socketRepository!!.mSocket?.off("group-message", messageListener)
    }

    /** Fills the list from a getGroup reply: the chat of the group with this code. */
    fun setAdapter(jsonObject: JSONObject) {
        // org.json throws JSONException if `groups`, or a message's fields below, are missing.
        val groups = jsonObject.getJSONArray("groups")
        for (i in 0 until groups.length()) {
            val group = groups.getJSONObject(i)
            // Every group whose code matches contributes its chat, in reply order.
            if (group.getString("code") != groupCode) continue
            val chat = group.getJSONArray("chat")
            for (j in 0 until chat.length()) {
                val entry = chat.getJSONObject(j)
                // Appends to what the list already holds; nothing clears it first.
                groupMessageList.add(GroupConversationModel(groupCode, entry.getString("message"),
                    entry.getString("sender"), entry.getString("senderName")))
            }
        }
        binding.llNoChatViewDisplay.visibility = if (groupMessageList.isEmpty()) View.VISIBLE else View.GONE
        progressDialog.dismiss()
        adapter.notifyDataSetChanged()
        binding.rvChatViewDisplay.scrollToPosition(groupMessageList.size - 1)
    }

    fun sendChatMessage(message: String) {
        // Group members know each other by the device name that registration sent as userName.
        val senderName = Build.MANUFACTURER + " " + Build.MODEL
        // The payload has the same four fields that setAdapter reads from the stored chat.
        MyApplication.instance!!.socketRepository!!.transmitSocketData("group-message", JSONObject()
            .put("groupCode", groupCode).put("message", message).put("sender", myCode).put("senderName", senderName)
            .toString())
        // Shown at once, without waiting for the server.
        groupMessageList.add(GroupConversationModel(groupCode, message, myCode, senderName))
        binding.llNoChatViewDisplay.visibility = View.GONE
        adapter.notifyDataSetChanged()
        binding.rvChatViewDisplay.scrollToPosition(groupMessageList.size - 1)
        // Passes the row index so the group list can show this text as the last message.
        if (groupPosition != 0) MyApplication.communityChatFragment?.updateLastMessage(message, groupPosition)

        // Used both as the sender token and to skip this device in the member list.
        val myToken = PrefsManager.getInstance(this).getString("firebaseToken", "")
        val apiService = ApiClient.getClient(this).create(ApiClient.ApiService::class.java)
        // Example: tokens t1, "", me, t2 with myToken me send two pushes, to t1 and to t2.
        for (token in memberTokens.filter { it.isNotEmpty() && it != myToken }) {
            val notification = JsonObject().apply {
                addProperty("senderToken", myToken)
                addProperty("receiverToken", token)
                addProperty("title", groupName)
                addProperty("body", message)
                // Of the four type flags, only `group` is true.
                add("notificationType", JsonObject().apply {
                    addProperty("chat", false)
                    addProperty("friend", false)
                    addProperty("zone", false)
                    addProperty("group", true)
                })
                addProperty("groupCode", groupCode)
                // The whole list, this device and empty entries included, e.g. "t1,,me,t2".
                addProperty("membersFireBaseToken", memberTokens.joinToString(","))
            }
            // Each push is its own enqueued call; this method neither waits for nor retries any of
            // them.
            apiService.sendNotification(notification).enqueue(ErrorLogCallback())
        }
    }

    /**
     * Builds a new dialog on every call and overwrites internetDialog with it.
     */
    fun showNoInternetDialog() {
        val view = View.inflate(this, R.layout.dialog_no_connection, null)
        view.findViewById<View>(R.id.btnTryAgainViewDisplayAction).setOnClickListener(GroupChatClickListener(this, 2))
        view.findViewById<View>(R.id.ivCloseButtonViewDisplay).setOnClickListener(GroupChatClickListener(this, 3))
        internetDialog = AlertDialog.Builder(this).setView(view).create()
        internetDialog.show()
    }
}
