/*
 * Shows a group chat as message rows in two layouts, split by whether a message's sender code
 * equals the code stored for the current user. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills in the name, message and
 * uppercase initial. Each sender gets a palette colour the first time one of their messages is
 * bound and keeps it for the adapter's lifetime. Only received rows are tinted with it.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReceivedChatRowBinding
import app.ui.binding.GroupChatSentRowBinding
import app.util.PrefsManager
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.GroupConversationModel
import androidx.core.content.ContextCompat
import java.util.Locale

class GroupChatAdapter(
    private val context: Context,
    private val groupChatList: ArrayList<GroupConversationModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes are returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than ITEM_SEND gets the received layout.
     */
    val ITEM_SEND = 1
    val ITEM_RECEIVE = 2
    private val myCode = PrefsManager.getInstance(context).getString("MY_CODE", "")

    /**
     * Maps sender code to a colour resource and is filled lazily during binding, so colours follow
     * the order rows are bound in, not list order.
     */
    private val senderColors = mutableMapOf<String, Int>()
    private var nextColorIndex = 0

    /**
     * There are six entries, so nextColorIndex runs from 0 to 5 and wraps; the seventh distinct
     * sender reuses the first colour.
     */
    private val profileColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )

    override fun getItemCount() = groupChatList.size

    override fun getItemViewType(position: Int): Int {
        val senderCode = groupChatList[position].senderCode
        return if (senderCode == myCode) ITEM_SEND else ITEM_RECEIVE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = groupChatList[position]
        val senderCode = conversation.senderCode

        // For example, senders A, B, A bound in that order get palette indexes 0, 1 and 0, and
        // nextColorIndex ends at 2.
        if (senderCode !in senderColors) {
            senderColors[senderCode] = profileColors[nextColorIndex]
            nextColorIndex = (nextColorIndex + 1) % profileColors.size
        }

        // The entry is always present because the block above adds it when it is missing.
        val bgColor = senderColors[senderCode]!!

        // This compares the exact runtime class; the holder came from onCreateViewHolder for this
        // position's view type.
        if (holder.javaClass == SentMessageHolder::class.java) {
            (holder as SentMessageHolder).binding.apply {
                tvNameViewDisplay.text = conversation.senderName
                tvMessageViewDisplay.text = conversation.message
                tvProfileTextDisplayView.text = conversation.senderName.first().toString().uppercase(Locale.getDefault())
            }
        } else {
            (holder as ReceivedMessageHolder).binding.apply {
                tvNameViewDisplay.text = conversation.senderName
                tvMessageViewDisplay.text = conversation.message
                tvProfileTextDisplayView.text = conversation.senderName.first().toString().uppercase(Locale.getDefault())
                // Sent rows get no tint here, so they keep whatever their layout sets.
                tvProfileTextDisplayView.backgroundTintList = ContextCompat.getColorStateList(context, bgColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_SEND) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_layout_group_chat_sent, parent, false)
            SentMessageHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.row_layout_group_chat_received, parent, false)
            ReceivedMessageHolder(view)
        }
    }

    inner class SentMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = GroupChatSentRowBinding.bind(itemView)
    }

    inner class ReceivedMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ReceivedChatRowBinding.bind(itemView)
    }
}
