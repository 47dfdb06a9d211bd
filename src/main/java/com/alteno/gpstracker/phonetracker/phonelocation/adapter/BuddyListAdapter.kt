package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

import app.util.PrefsManager

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds each FetchBuddy to a chat row. myCode is read once here, so a later change to MY_CODE is
 * not seen by this adapter.
 */
class BuddyListAdapter(
    val context: Context,
    private val activity: Activity,
    val friendList: ArrayList<FetchBuddy>,
    val friendChatListener: ConnectionClickListener
) : RecyclerView.Adapter<BuddyListAdapter.BuddyViewHolder>() {
    /**
     * Set only by showNoInternetDialog. Reading it before that call throws, because it is
     * lateinit.
     */
    lateinit var internetDialog: AlertDialog
    /**
     * Friend codes shown as online. refreshOnlineUsers replaces the set, and every bind merges in
     * the main activity's codes.
     */
    private val onlineUsers = mutableSetOf<String>()
    private var myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")
    /**
     * Each call builds and shows a new dialog and replaces internetDialog. DismissClickListener
     * can only close the latest one.
     */
    fun showNoInternetDialog() {
        val builder =
            AlertDialog.Builder(context)
        builder.setCancelable(true)
        val dialogView = View.inflate(context, R.layout.dialog_no_connection, null)
        val ivCloseButton =
            dialogView.findViewById<AppCompatImageView>(R.id.ivCloseButtonViewDisplay)
        val btnTryAgainViewDisplay =
            dialogView.findViewById<AppCompatButton>(R.id.btnTryAgainViewDisplayAction)
        btnTryAgainViewDisplay.text = context.resources.getString(R.string.okay)
        btnTryAgainViewDisplay.setOnClickListener(DismissClickListener(this, 0))
        ivCloseButton.setOnClickListener(DismissClickListener(this, 1))

        builder.setView(dialogView)
        internetDialog = builder.create()
        internetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        internetDialog.show()
    }

    private val profileColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )

    class BuddyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProfileText: TextView = itemView.findViewById(R.id.tvProfileTextDisplayView)
        val tvFriendName: TextView = itemView.findViewById(R.id.tvFriendNameViewDisplay)
        val tvLastMessage: TextView = itemView.findViewById(R.id.tvLastMessageDisplay)
        val tvDate: TextView = itemView.findViewById(R.id.tvDateVIew)
        val viewStatus: View = itemView.findViewById(R.id.viewStatusViewDisplay)
        val rlChatNotification: RelativeLayout = itemView.findViewById(R.id.rlChatNotificationSetupView)
        val ivUnreadDot: ImageView = itemView.findViewById(R.id.ivUnreadDotDisplay)
        val tvChatNotificationCount: TextView = itemView.findViewById(R.id.tvChatNotificationCountView)
    }

    override fun getItemCount(): Int {
        return friendList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuddyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_layout_chat_buddies, parent, false)
        return BuddyViewHolder(view)
    }


    override fun onBindViewHolder(holder: BuddyViewHolder, position: Int) {
        val friend = friendList[position]
        Log.e("RetrofitResponce", "onBindViewHolder: $friend")
        if(friend.unrealMessageCount>0){
            holder.ivUnreadDot.visibility = View.VISIBLE
        }else{
            holder.ivUnreadDot.visibility = View.GONE
        }

        val friendName = if (friend.nickName != null) friend.nickName else friend.friendName
        holder.tvFriendName.text = friendName
        // The chosen name must be non-null and non-empty: !! throws on null and first() throws on
        // an empty string. A nickname wins over friendName when set.
        holder.tvProfileText.text = friendName!!.first().toString().uppercase(Locale.getDefault())

        if (friend.lastMessage.isNotEmpty()) {
            holder.tvLastMessage.visibility = View.VISIBLE
            holder.tvLastMessage.apply {
                // A message sent by myCode is labelled "You". Otherwise friendName is used, even
                // when a nickname is shown above.
                text = if (friend.messageSenderCode == myCode) {
                    "You: ${friend.lastMessage}"
                } else {
                    "${friend.friendName}: ${friend.lastMessage}"
                }
            }
        } else {
            holder.tvLastMessage.visibility = View.GONE
        }

        // The colour cycles by row position over 7 entries, so position 9 gets index 2. It follows
        // the position, not the friend, so it moves if the list is reordered.
        val color = profileColors[position % profileColors.size]
        holder.tvProfileText.backgroundTintList = ContextCompat.getColorStateList(context, color)

        // This adds without clearing, so only refreshOnlineUsers removes codes. It needs
        // MyApplication.mainActivity to be set.
        onlineUsers.addAll(MyApplication.mainActivity!!.onlineUsers)
        if (onlineUsers.contains(friend.friendCode)) {
            holder.viewStatus.setBackgroundResource(R.drawable.bg_online_status)
        } else {
            holder.viewStatus.setBackgroundResource(R.drawable.bg_offline_status)
        }

        // A non-blank chatEnterTime must match the input pattern, or parse throws ParseException.
        // 'Z' is matched as a literal, so the time is read in the default time zone. The output is
        // a two-digit day followed by the short month name.
        if (friend.chatEnterTime.isEmpty() || friend.chatEnterTime.isBlank()) {
            holder.tvDate.visibility = View.GONE
        } else {
            val date = friend.chatEnterTime
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val outputFormat = SimpleDateFormat("ddMMM", Locale.getDefault())
            holder.tvDate.text = outputFormat.format(sdf.parse(date))
        }

        // The 2 here and the 3 in GroupListAdapter tell BuddyActionClickListener which kind of
        // item it got. The position is fixed at bind time.
        holder.itemView.setOnClickListener(
            BuddyActionClickListener(
                this@BuddyListAdapter,
                friend,
                position, 2
            )
        )
    }

    /**
     * Replaces the whole set and rebinds every row, since any row's status may change.
     */
    fun refreshOnlineUsers(onlineUsers: Set<String>) {
        this.onlineUsers.clear()
        this.onlineUsers.addAll(onlineUsers)
        notifyDataSetChanged()
    }

    /**
     * Only the first friend with this code is updated, and unknown codes are ignored. The count is
     * set, not added.
     */
    fun refreshUnreadMessageCount(friendCode: String, count: Int) {
        val index = friendList.indexOfFirst { it.friendCode == friendCode }
        if (index != -1) {
            friendList[index].unrealMessageCount = count
            notifyItemChanged(index)
        }
    }

}
