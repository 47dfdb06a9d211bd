/*
 * Runs a one-to-one chat screen between the local user, whose code comes from preferences, and one
 * peer, whose code, names, push token and list position come from the intent. onCreate builds the
 * two room strings for the adapter, requests the stored history over HTTP and registers a socket
 * listener that appends the peer's live messages to chatMessageList, the list the adapter shows.
 * Sending makes three separate calls: an HTTP send, a push-notification request and a socket emit.
 * It then appends the message locally without waiting for any of them. markAsReadAllMessages runs
 * on open, on every socket message and on back, and adjusts the unread counters held by
 * MyApplication.mainActivity.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.AdHelper
import chat.ChatMessageCallback
import chat.MessageSyncHandler
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.socket.emitter.Emitter
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.ChatMessageAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.model.ConversationModel
import com.alteno.gpstracker.phonetracker.phonelocation.model.TextMessageModel
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityMessageChatBinding
import api.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.util.PrefsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.friends.status

/**
 * The four ChatMessageCallback handlers below are empty. History and send results are handled by
 * the Retrofit callbacks passed to enqueue instead.
 */
class MessagingActivity : BaseActivity(), ChatMessageCallback,
    TextView.OnEditorActionListener {
    lateinit var acChatMessageBinding: ActivityMessageChatBinding
    /**
     * Read from the intent with ZERO as the default. ZERO then means no list position, and the
     * buddyChatFragment last-message update is skipped.
     */
    private var friendPosition: Int = 0
    /**
     * Read-only view of friendPosition for callers outside the class.
     */
    val buddyId get() = friendPosition
    lateinit var chatMessageList: ArrayList<TextMessageModel>
    lateinit var progressDialog: Dialog
    private var name: String = ""
    private var nickName: String = ""
    lateinit var internetDialog: AlertDialog
    /**
     * The property already has a JVM getter named getInternetDialog, so this function needs
     * another JVM name to avoid a signature clash. Calling it before showNoConnectionDialog has
     * run throws, because the field is lateinit.
     */
    @JvmName("internetDialogOf")
    fun getInternetDialog() = internetDialog
    /**
     * With sender "A1" and receiver "B2", senderRoom is "A1B2" and receiverRoom is "B2A1". Both
     * are passed to ChatMessageAdapter.
     */
    private lateinit var senderRoom: String
    private lateinit var receiverRoom: String
    lateinit var messageAdapter: ChatMessageAdapter
    private lateinit var senderCode: String
    /**
     * Built with a string template, so a missing intent extra becomes the text "null", not an
     * empty string. The same holds for name and firebaseToken.
     */
    lateinit var receiverCode: String
    private lateinit var networkClient: ApiClient.ApiService
    /**
     * The peer's push token, sent as receiverToken in every notification request.
     */
    private lateinit var firebaseToken: String
    // The socket's message listener, taken off again when the screen is destroyed
    private var messageListener: Emitter.Listener? = null

    /**
     * Only this screen's own listener is removed, so other listeners on the same event stay.
     * Without this, the socket would keep calling into the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        messageListener?.let { MyApplication.instance!!.socketRepository!!.mSocket?.off("recieve-message", it) }
    }

    /**
     * The read call is asynchronous. Its callback touches only MyApplication state, not this
     * screen's views, so it can finish after the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        markAsReadAllMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        acChatMessageBinding = ActivityMessageChatBinding.inflate(layoutInflater)
        setContentView(acChatMessageBinding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.card_mid_night_blue_color)
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.dialog_progress_custom)
        // The transparent window background leaves only the custom progress layout visible.
        progressDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                android.graphics.Color.TRANSPARENT
            )
        )

        showWidgetAd(acChatMessageBinding.adsViewBnner, AdHelper.BANNER_FRIEND_CHAT)



        // Must be set before markAsReadAllMessages or sendMessage run, since both use this
        // lateinit client.
        networkClient = ApiClient.getMessageClient(this).create(ApiClient.ApiService::class.java)

        MessageSyncHandler(this)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val firebaseReference = firebaseDatabase.getReference("Chats")
        chatMessageList = ArrayList()
        // A missing extra gives "null" here, while nickName falls back to empty. The title prefers
        // the nickname and uses name only when the nickname is empty.
        name = "${intent.getStringExtra("name")}"
        nickName = intent.getStringExtra("nickName") ?: ""
        if (nickName.isNotEmpty()) {
            acChatMessageBinding.tvToolbarTitleViewDisplay.text = nickName
        } else {
            acChatMessageBinding.tvToolbarTitleViewDisplay.text = name
        }
        // Defaults to an empty string, so with no stored code the rooms and requests use only the
        // receiver's code.
        senderCode = PrefsManager.getInstance(this).getString("MY_CODE", "")
        receiverCode = "${intent.getStringExtra("receiverCode")}"
        friendPosition = intent.getIntExtra("FriendPosition", ZERO)
        firebaseToken = "${intent.getStringExtra("firebaseToken")}"
        senderRoom = senderCode + receiverCode
        receiverRoom = receiverCode + senderCode
        messageAdapter = ChatMessageAdapter(
            this, chatMessageList, senderRoom, receiverRoom, name
        )
        acChatMessageBinding.rvChatViewDisplay.layoutManager = LinearLayoutManager(this)
        acChatMessageBinding.rvChatViewDisplay.adapter = messageAdapter
        // Sends init-user with the own code only when mainActivity does not list it as online. The
        // !! means mainActivity must already be set when this screen opens.
        if (!MyApplication.mainActivity!!.onlineUsers.contains(senderCode)) {
            val objAdd = JSONObject().apply { put("userCode", senderCode) }
            MyApplication.instance!!.socketRepository!!.transmitSocketData(
                "init-user", objAdd.toString()
            )
        }
        // Called before the history request, so the server marks the peer's messages read even if
        // the history load fails.
        markAsReadAllMessages()
        // Dismissed in setAdapter, or in the catch below when building or enqueuing the request
        // throws.
        progressDialog.show()
        try {
            val nameObj = JsonObject().apply {
                addProperty("user1Code", senderCode)
                addProperty("user2Code", receiverCode)
            }
            Log.e(TAG, "history: $nameObj")

            networkClient.getChatHistory(nameObj)
                .enqueue(MessagingSetAdapterCallback(this))
        } catch (e: Exception) {
            progressDialog.dismiss()
            Log.e(TAG, "history: ${e.message}")
        }

        MyApplication.instance!!.socketRepository!!.mSocket!!.on(
            "recieve-message", Emitter.Listener { args ->
                args?.let {
                    try {
                        // A payload that is not a JSONObject, an empty args array or a missing key
                        // throws here. The Throwable catch below logs it and the event is dropped.
                        val data = args[0] as org.json.JSONObject
                        val message = data.getString("message")
                        val sender = data.getString("senderCode")
                        // Only messages from the peer of this conversation are added. Messages
                        // from anyone else are dropped here, but they still trigger the
                        // mark-as-read call below.
                        // The list is changed on the UI thread, where it is read, ahead of the
                        // refresh posted below.
                        if (receiverCode == sender) {
                            runOnUiThread { chatMessageList.add(TextMessageModel(message, sender)) }
                        }
                        markAsReadAllMessages()
                        // The adapter refresh and the scroll are posted to the UI thread too.
                        runOnUiThread {
                            messageAdapter.notifyDataSetChanged()
                            acChatMessageBinding.rvChatViewDisplay.scrollToPosition(chatMessageList.size - 1)
                            if (receiverCode == sender) {
                                // Only the peer's own messages update the buddy list, and only
                                // when a real list position was passed in.
                                if (friendPosition != ZERO) {
                                    MyApplication.buddyChatFragment?.updateLastMessage(
                                        message,
                                        friendPosition,
                                        sender
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(TAG, "recieve-message: ${e.message}")
                    }
                }
            }.also { messageListener = it })

        acChatMessageBinding.btnSendViewDisplay.setOnClickListener {
            val message = acChatMessageBinding.messageBoxViewDisplay.text.toString()
            // Both checks test for empty text, so whitespace-only text passes and is sent.
            if (message.isEmpty() || message == "") {
                val toast =
                    Toast.makeText(this, getString(R.string.message_cannot_be_empty), Toast.LENGTH_SHORT)
                val view = toast.view
                // A text toast has no view when the app targets SDK 30 or later: it is shown unstyled.
                val textView = view?.findViewById<TextView>(android.R.id.message)
                textView?.setTextColor(Color.WHITE)
                view?.background?.setColorFilter(
                    getColor(R.color.card_mid_night_blue_color), android.graphics.PorterDuff.Mode.SRC_IN
                )
                toast.show()
            } else {
                sendMessage(message)
            }
        }
        // The toolbar arrow goes through onBackPressed so the mark-as-read call runs there too.
        acChatMessageBinding.ivBackViewDisplay.setOnClickListener { onBackPressed() }
    }

    // Fills the message list from the chat history response
    fun setAdapter(jsonObject: JSONObject) {
        // A missing chatHistory key throws JSONException to the caller. Entries are appended to
        // the existing list, so a second call would add the history again.
        val jsonArray = jsonObject.getJSONArray("chatHistory")
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            val sender = item.getString("senderCode")
            // The value is not kept, but every entry must still have a receiverCode or getString
            // throws.
            item.getString("receiverCode")
            val message = item.getString("message")
            chatMessageList.add(TextMessageModel(message, sender))
        }
        // The no-chat placeholder shows only when both history and the list are empty. Live
        // messages that arrived first count as content.
        if (chatMessageList.isEmpty()) {
            acChatMessageBinding.llNoChatViewDisplay.visibility = View.VISIBLE
        } else {
            acChatMessageBinding.llNoChatViewDisplay.visibility = View.GONE
        }
        progressDialog.dismiss()
        messageAdapter.notifyDataSetChanged()
        acChatMessageBinding.rvChatViewDisplay.scrollToPosition(chatMessageList.size - 1)
    }

    /**
     * Public entry point for the private dialog builder, so code holding this activity can show
     * the dialog.
     */
    fun showInternetDialog() = showNoConnectionDialog()

    /**
     * A new dialog is built on each call and replaces internetDialog. Both close buttons dismiss
     * whatever the field holds when they are clicked.
     */
    private fun showNoConnectionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        val viewComponent = View.inflate(
            this, R.layout.dialog_no_connection, null
        )
        val iv = viewComponent.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay)
        val btn = viewComponent.findViewById<AppCompatButton>(R.id.btnTryAgainViewDisplayAction)

        // The shared layout's try-again button is relabelled and only closes the dialog. No retry
        // is made.
        btn.text = getString(R.string.okay)
        btn.setOnClickListener { (internetDialog.dismiss()) }
        iv.setOnClickListener { (internetDialog.dismiss()) }
        builder.setView(viewComponent)
        internetDialog = builder.create()
        internetDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                android.graphics.Color.TRANSPARENT
            )
        )
        internetDialog.show()
    }

    override fun handleGetMessagesSuccess(data: ConversationModel?) {
    }

    override fun handleGetMessagesFailure(error: String?) {

    }

    override fun handleSendMessageSuccess() {

    }

    override fun handleSendMessageFailure(error: String?) {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * The codes are swapped on purpose. With me "A1" and peer "B2", it sends senderCode "B2" and
     * receiverCode "A1", so it marks the peer's messages to me as read.
     */
    private fun markAsReadAllMessages() {
        try {
            val nameMain = JsonObject().apply {
                addProperty("senderCode", receiverCode)
                addProperty("receiverCode", senderCode)
            }
            Log.e(TAG, "markAsReadAllMessages obj: $nameMain")
            networkClient.markAllReadMessages(nameMain)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // When the status helper returns false, the body is not parsed and no
                        // counter changes.
                        if (!response.status<JsonObject>(TAG)) return

                        try {
                            // Gson turns a null body into the text "null". JSONObject rejects that
                            // with a JSONException, which is caught below.
                            val jsonObject = JSONObject(Gson().toJson(response.body()))
                            Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                            val modifiedCount = jsonObject.getJSONObject("result").getInt("modifiedCount")
                            Log.e(TAG, "onResponse: $modifiedCount")
                            // The buddy-list row is flagged read even when modifiedCount is zero.
                            // Only the totals depend on the count.
                            MyApplication.buddyChatFragment?.flagAsRead(friendPosition)
                            val totalCount = MyApplication.mainActivity!!.fetchTotalUserUnreadMessageCount()
                            // The total counts friends with unread messages: it goes down by one only
                            // when this call marked some as read.
                            if (modifiedCount > 0) {
                                // With a total of 3 and a modifiedCount of 5, both counters become
                                // 2, not -2.
                                MyApplication.mainActivity!!.updateTotalUserUnreadMessageCount(totalCount - 1)
                                MyApplication.mainActivity!!.updateChatNotificationCount(totalCount - 1)
                            }

                        } catch (ex: JSONException) {
                            Log.e(TAG, "onResponse: ${ex.message}")
                        }
                    }

                    // Failures are only logged, so the counters and the row flag keep their old
                    // values.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Log.e(TAG, t.message ?: t.toString())
                    }
                })
        } catch (e: Exception) {
            Log.e(TAG, "markAsReadAllMessages: ${e.message}")
        }
    }

    /**
     * The HTTP send, the notification request and the socket emit are each fire-and-forget. The
     * message is shown locally even when all three fail.
     */
    fun sendMessage(message: String) {
        acChatMessageBinding.llNoChatViewDisplay.visibility = View.GONE
        // Local copies shadow the fields for the rest of the method. They hold the same values.
        val senderCode = senderCode
        val receiverCode = receiverCode
        try {
            val nameMessage = JsonObject().apply {
                addProperty("senderCode", senderCode)
                addProperty("receiverCode", receiverCode)
                addProperty("message", message)
            }
            Log.e(TAG, "callSendMessageApi obj: $nameMessage")

            networkClient.sendMessage(nameMessage)
                .enqueue(SendMessageCallback())
        } catch (e: Exception) {
            Log.e(TAG, "callSendMessageApi: ${e.message}")
        }
        Log.e(TAG, "sendNotification: call")
        val nickName = if (nickName.isNotEmpty()) nickName else name
        Log.e("RetrofitResponse", "sendNotification: $nickName")
        // A different client from networkClient: getClient here, getMessageClient for chat calls.
        val apiService = ApiClient.getClient(this).create(ApiClient.ApiService::class.java)
        val myFirebaseToken = PrefsManager.getInstance(this).getString("firebaseToken", "")
        // Logs only whether the own token is present, never its value.
        Log.e(TAG, "sendNotification myFirebaseToken: ${if (myFirebaseToken.isNullOrEmpty()) "empty" else "set"}")
        try {
            // Only the chat flag is true, marking the notification as a chat message.
            val notificationType = JsonObject()
            notificationType.addProperty("chat", true)
            notificationType.addProperty("friend", false)
            notificationType.addProperty("zone", false)
            notificationType.addProperty("group", false)
            val jsonObject = JsonObject().apply {
                addProperty("senderToken", myFirebaseToken)
                addProperty("receiverToken", firebaseToken)
                // The notification title is the sender's code, not the nickname or name.
                addProperty("title", senderCode)
                addProperty("body", message)
                add("notificationType", notificationType)
            }
            // The copy is logged without the two tokens, while the request still carries them.
            val loggedObject = jsonObject.deepCopy().apply {
                remove("senderToken")
                remove("receiverToken")
            }
            Log.e(TAG, "sendNotification: $loggedObject")
            apiService.sendNotification(jsonObject).enqueue(ErrorLogCallback())
        } catch (e: Exception) {
            Log.e(TAG, "sendNotification: ${e.message}")
        }

        // The socket payload names the receiver by userCode. The sender is not included.
        val json = JSONObject().apply {
            put("userCode", receiverCode)
            put("message", message)
        }
        MyApplication.instance!!.socketRepository!!.transmitSocketData(
            "send-message", json.toString(),
        )
        // Appended with the own code as sender, the same shape the history and socket paths use
        // for each message.
        chatMessageList.add(TextMessageModel(message, senderCode))
        messageAdapter.notifyDataSetChanged()
        acChatMessageBinding.rvChatViewDisplay.scrollToPosition(chatMessageList.size - 1)
        // The box is cleared after the append, so the text is not lost if the requests above
        // throw.
        acChatMessageBinding.messageBoxViewDisplay.setText("")

        // Same rule as for incoming messages: a ZERO position means no buddy-list update.
        if (friendPosition != ZERO) {
            MyApplication.buddyChatFragment?.updateLastMessage(
                message,
                friendPosition,
                senderCode
            )
        }
    }

    companion object {
        /**
         * The sentinel for the FriendPosition intent default and the "no position" checks.
         */
        const val ZERO = 0
        private const val TAG = "RetrofitResponce"
    }
}
