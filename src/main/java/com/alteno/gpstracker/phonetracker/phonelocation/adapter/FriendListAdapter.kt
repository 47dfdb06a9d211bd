/*
 * Binds friend records to RecyclerView rows, showing an initial badge, the name or nickname, the
 * code, an online dot and a connect/disconnect button. Each bind wires the row's icons and buttons
 * to click listeners. These receive this adapter, the friend and usually the position, and reach
 * the context and public fields through the adapter. The hideActions flag is fixed for each
 * adapter. When it is set, the navigate, chat and connect controls are removed and the whole row
 * requests the friend's live location instead. A Firebase Users reference, the stored own code and
 * a progress dialog are created once per adapter and exposed as public fields.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RowClickListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import app.util.PrefsManager
import java.util.Locale

class FriendListAdapter(
    val context: Context,
    val friendList: ArrayList<FetchBuddy>,
    val hideActions: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    val actionListener: BuddyActionListener
) : RecyclerView.Adapter<FriendListAdapter.FriendViewHolder>() {

    private var loadingDialog: Dialog? = null
    /**
     * Late-initialised: it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteDialog: Dialog

    /**
     * Firebase reference to the top-level "Users" node, taken once when the adapter is built.
     */
    val userReference: DatabaseReference = FirebaseDatabase.getInstance().reference.child(
        "Users"
    )
    /**
     * Read from preferences under "MY_CODE" once at construction, with an empty default. Later
     * changes to the stored code are not seen by this adapter.
     */
    val myCode: String =
        PrefsManager.getInstance(context)
            .getString("MY_CODE", "")
    /**
     * A single dialog is shared by all rows; its message is set in onCreateViewHolder.
     */
    val progressDialog = ProgressDialog(context)


    /**
     * Badge tints, cycled by row position through the modulo in onBindViewHolder.
     */
    private val profileBackgroundColors = intArrayOf(
        R.color.profile_background_color_1,
        R.color.profile_background_color_2,
        R.color.profile_background_color_3,
        R.color.profile_background_color_4,
        R.color.profile_background_color_5,
        R.color.profile_background_color_6,
        R.color.profile_background_color_7
    )

    override fun getItemCount(): Int {
        return friendList.size
    }

    /**
     * Tints both call-to-action views of a native ad layout with the remotely configured colour.
     * The layout must contain both ids, or the tint assignment fails on a null view. The colour
     * string must be one that Color.parseColor accepts, such as "#FF5722", or it throws.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val ctaButton = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val ctaButtonTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)

        val colorCtaButton = Color.parseColor(MyApplication.instance?.native_friend_list_cta_color)
        ctaButton.backgroundTintList = ColorStateList.valueOf(colorCtaButton)
        ctaButtonTop.backgroundTintList = ColorStateList.valueOf(colorCtaButton)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {

        // RecyclerView supplies a position in the range 0 until friendList.size, as reported by
        // getItemCount.
        val recentFriend = friendList[position]

        // myTracking picks the button's label and colour: "disconnect" in white when set,
        // "connect" in the navigation-selected colour otherwise. Both branches write text and
        // colour because recycled holders keep the previous row's values.
        if (recentFriend.myTracking) {
            holder.btnDisconnect.text = context.getString(R.string.disconnect)
            holder.btnDisconnect.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white_color
                )
            )
        } else {
            holder.btnDisconnect.text = context.getString(R.string.connect)
            holder.btnDisconnect.setTextColor(
                ContextCompat.getColor(
                    context, R.color.navigation_selected
                )
            )
        }

        // isTracking, not myTracking, drives the status dot. The same flag decides whether
        // FriendActionClickListener requests live location or shows a toast.
        if (recentFriend.isTracking) {
            //Online
            holder.viewStatus.setBackgroundResource(R.drawable.bg_online_status)

        } else {
            //Offline
            holder.viewStatus.setBackgroundResource(R.drawable.bg_offline_status)
        }
        // Visibility is set in both branches so a recycled holder never keeps the other state.
        if (hideActions) {
            holder.llNavigateAndChat.visibility = View.GONE
            holder.btnDisconnect.visibility = View.GONE

        } else {
            holder.llNavigateAndChat.visibility = View.VISIBLE
            holder.btnDisconnect.visibility = View.VISIBLE
        }

        // The badge uses the first character of friendName, upper-cased in the device locale. An
        // empty name makes first() throw NoSuchElementException.
        holder.tvProfileText.text = recentFriend.friendName.first().toString()
            .uppercase(Locale.getDefault())

        // The colour index is position modulo 7. For example, position 9 gives 9 % 7 = 2, the
        // third colour, so tints repeat every seven rows.
        holder.tvProfileText.backgroundTintList = ContextCompat.getColorStateList(
            context, profileBackgroundColors.get(position % profileBackgroundColors.size)
        )

        // With a nickname, the nickname becomes the main label and the real name appears on the
        // second line. Without one, the second line is hidden. The badge letter above comes from
        // friendName either way.
        if (recentFriend.nickName != null) {
            holder.tvFriendName.text = recentFriend.nickName
            holder.tvModel.text = recentFriend.friendName
            holder.tvModel.visibility = View.VISIBLE
        } else {
            holder.tvFriendName.text = recentFriend.friendName
            holder.tvModel.visibility = View.GONE
        }

        holder.tvCode.text = "code : " + recentFriend.friendCode

        // FriendActionListener gets a numeric code for each control: 0 for chat, 1 for navigate
        // and 2 for delete. The edit-name icon uses the three-argument constructor, with the
        // position first.
        holder.llChatNow.setOnClickListener(
            FriendActionListener(
                this,
                recentFriend,
                position,
                0
            )
        )
        holder.llNavigate.setOnClickListener(
            FriendActionListener(
                this,
                recentFriend,
                position,
                1
            )
        )

        // Action type 0 in FriendActionClickListener preloads the history ad and opens
        // LocationTrackingActivity for this friend.
        holder.ivHistory.setOnClickListener(
            FriendActionClickListener(
                0,
                this,
                recentFriend
            )
        )

        holder.ivDelete.setOnClickListener(
            FriendActionListener(
                this,
                recentFriend,
                position,
                2
            )
        )
        holder.ivEditName.setOnClickListener(
            FriendActionListener(
                position,
                this,
                recentFriend
            )
        )

        // RowClickListener receives the holder as well as the friend and position, with code 2.
        holder.btnDisconnect.setOnClickListener(
            RowClickListener(
                this,
                recentFriend,
                position,
                holder,
                2
            )
        )

        // Only adapters with hidden actions get a row click. Type 1 requests this friend's live
        // location, or shows a toast when sharing is off. No else branch clears the listener, so
        // this relies on hideActions staying fixed for the adapter's life.
        if (hideActions) {
            holder.itemView.setOnClickListener(
                FriendActionClickListener(
                    1,
                    this,
                    recentFriend
                )
            )
        }
    }

    /**
     * Inflates a row without attaching it to the parent, because RecyclerView attaches it itself,
     * and sets the shared dialog's wait message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.row_layout_buddies_user_list, parent, false)
        progressDialog.setMessage(context.resources.getString(com.ironsource.sdk.mediation.R.string.please_wait))

        return FriendViewHolder(view)
    }

    /**
     * Looks up every row view once per holder so onBindViewHolder does no view searches. Each id
     * must exist in row_layout_buddies_user_list.
     */
    class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvProfileText: TextView = itemView.findViewById(R.id.tvProfileTextDisplayView)
        val tvFriendName: TextView = itemView.findViewById(R.id.tvFriendNameViewDisplay)
        val tvCode: TextView = itemView.findViewById(R.id.tvCodeViewDisplay)
        val tvModel: TextView = itemView.findViewById(R.id.tvModelViewDisplay)
        val llNavigate: LinearLayout = itemView.findViewById(R.id.llNavigateViewDisplay)
        val llChatNow: LinearLayout = itemView.findViewById(R.id.llChatNowViewDisplay)
        val btnDisconnect: Button = itemView.findViewById(R.id.btnDisconnectViewDisplay)
        val viewStatus: View = itemView.findViewById(R.id.viewStatusViewDisplay)
        val ivHistory: ImageView = itemView.findViewById(R.id.ivHistoryViewDisplay)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDeleteViewDisplay)
        val ivEditName: ImageView = itemView.findViewById(R.id.ivEditNameViewDisplay)
        val llNavigateAndChat: LinearLayout =
            itemView.findViewById(R.id.llNavigateAndChatViewDisplay)
        val adsView: IkmWidgetAdView = itemView.findViewById(R.id.adsView)

    }
}
