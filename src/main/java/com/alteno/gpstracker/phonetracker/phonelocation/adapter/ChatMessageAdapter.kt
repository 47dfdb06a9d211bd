/*
 * Shows a chat conversation as a RecyclerView list of outgoing and incoming message bubbles.
 * getItemViewType compares each message's senderCode with the user's own code from PrefsManager.
 * onCreateViewHolder inflates the row layout for that type, and onBindViewHolder picks how to fill
 * the row by the holder's class. Outgoing rows show the letter Y as the avatar, and incoming rows
 * show the first letter of friendName in upper case.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IncomingMessageRowBinding
import app.ui.binding.OutgoingMessageRowBinding
import app.util.PrefsManager
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.TextMessageModel
import java.util.Locale

/**
 * The caller's ArrayList is adopted by reference, not copied, so items the caller adds appear once
 * the adapter is notified; messages is assigned in init only for a non-null list, and every count,
 * type and bind reads it.
 */
class ChatMessageAdapter( val context: Context, list: ArrayList<TextMessageModel>?,  val senderRoom: String,
                          val receiverRoom: String, val friendName: String): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    lateinit var messages:ArrayList<TextMessageModel>
    /**
     * Read once at construction with an empty default, so a user with no stored code matches only
     * messages whose senderCode is also empty.
     */
    val myCode: String = PrefsManager.getInstance(context).getString("MY_CODE", "")
    /**
     * onCreateViewHolder treats every view type other than ITEM_SEND as incoming.
     */
    val ITEM_SEND = 1
    val ITEM_RECEIVE = 2
    init {
        if (list != null) {
            messages = list
        }
    }

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        Log.d("TAG", "myCode: "+myCode + " | senderCode : "+message.senderCode)
        // Example: myCode "A1" and senderCode "A1" give ITEM_SEND (1) and an outgoing row; any
        // other sender code gives ITEM_RECEIVE (2).
        return if (myCode==message.senderCode) { ITEM_SEND } else { ITEM_RECEIVE}
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // Compares exact classes rather than using an instance check; onCreateViewHolder creates
        // only these two holder classes, so the else branch always receives a
        // ReceivedMessageViewHolder.
        if(holder.javaClass == SentMessageViewHolder::class.java){
            val viewHolder = holder as SentMessageViewHolder
            viewHolder.binding.messageDisplayView.text = message.message
            viewHolder.binding.tvProfileTextDisplayView.text = "Y"
        }
        else{
            val viewHolder = holder as ReceivedMessageViewHolder
            viewHolder.binding.messageDisplayView.text = message.message
            // friendName must be non-empty because first() throws on an empty string; the default
            // locale drives the uppercasing, so "zed" shows "Z".
            viewHolder.binding.tvProfileTextDisplayView.text = friendName.first().toString().uppercase(Locale.getDefault())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_SEND) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_layout_outgoing_message, parent, false)
            SentMessageViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(context).inflate(R.layout.row_layout_incoming_message, parent, false)
            ReceivedMessageViewHolder(view)
        }
    }

    /**
     * Binds the row's views once at creation, so each bind only sets text.
     */
    inner class SentMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: OutgoingMessageRowBinding = OutgoingMessageRowBinding.bind(itemView)
    }
    inner class ReceivedMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: IncomingMessageRowBinding = IncomingMessageRowBinding.bind(itemView)
    }
}
