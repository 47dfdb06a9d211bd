package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsManager
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Lists hidden buddies. Each row's button passes the buddy to BuddyActionClickListener.
 */
class HiddenUserAdapter(
    private val context: Context,
    private val invisibleList: ArrayList<FetchBuddy>,
    val unVisibleListener: DeleteBuddyListener
) :
    RecyclerView.Adapter<HiddenUserAdapter.HiddenUserViewHolder>() {

    /**
     * Represents a HiddenUserViewHolder.
     *
     * @property tvProfileText The TextView for displaying profile text.
     * @property tvUserName The TextView for displaying the user name.
     * @property tvUserCode The TextView for displaying the user code.
     * @property btnConnectFriend The Button for connecting with a friend.
     */
    class HiddenUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProfileText: TextView = itemView.findViewById(R.id.tvProfileTextDisplayView)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserNameViewDisplay)
        val tvUserCode: TextView = itemView.findViewById(R.id.tvUserCodeViewDisplay)
        val btnConnectFriend: Button = itemView.findViewById(R.id.btnConnectFriendView)
    }

    val myCode: String = PrefsManager.getInstance(context).getString("MY_CODE", "")

    /**
     * The colour comes from the row position modulo 7, so the same buddy can change colour when
     * rows shift.
     */
    private val profileColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenUserViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_layout_hidden_user_item, parent, false)
        return HiddenUserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return invisibleList.size
    }

    /**
     * Binds the data to the HiddenUserViewHolder at the specified position.
     *
     * @param holder The HiddenUserViewHolder to bind the data to.
     * @param position The position of the item in the adapter's data set.
     */
    override fun onBindViewHolder(holder: HiddenUserViewHolder, position: Int) {
        val currentUser = invisibleList[position]
        // The nickname is used when it is not null. An empty but non-null nickname is still shown
        // as it is.
        val name = currentUser.nickName ?: currentUser.friendName

        holder.apply {
            // The avatar letter always comes from friendName, even when a nickname is displayed,
            // so the letter can differ from the shown name. It throws if friendName is empty.
            tvProfileText.text = currentUser.friendName.first().toString().uppercase(Locale.getDefault())
            tvProfileText.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    profileColors[position % profileColors.size]
                )

            tvUserName.text = name
            tvUserCode.text = "Code:" + currentUser.friendCode

            // Action 4 selects this button's behaviour in BuddyActionClickListener. The position
            // passed is the index at bind time.
            btnConnectFriend.setOnClickListener(
                BuddyActionClickListener(
                    this@HiddenUserAdapter,
                    currentUser,
                    position,
                    4
                )
            )
        }
    }
}
