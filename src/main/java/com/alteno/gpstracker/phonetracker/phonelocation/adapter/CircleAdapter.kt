package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DispatchClickListener
import app.ui.binding.CommunityGroupRowBinding
import app.util.PrefsManager
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchAllGroups
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * In readOnly mode the navigate/chat bar is hidden and the whole row takes one click handler
 * instead.
 */
class CircleAdapter(
    val context: Context,
    val circleList: ArrayList<FetchAllGroups>,
    private val readOnly: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    val actionListener: CircleActionListener
) : RecyclerView.Adapter<CircleAdapter.CircleViewHolder>() {

    /**
     * This is public because CircleActionClickListener compares it with adminCode. It also reaches
     * context and actionListener through this adapter.
     */
    val myCode: String = PrefsManager.getInstance(context).getString("MY_CODE", "")

    init {
        FirebaseDatabase.getInstance().reference.child("Users")
        FirebaseDatabase.getInstance().reference.child("Circle")
        FirebaseDatabase.getInstance().reference.child("GroupChat")
    }

    /**
     * Seven colours, picked by row position. Position 9 gives 9 % 7 = 2, which is
     * profile_background_color_3. A row's colour changes if the list is reordered.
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

    /**
     * Represents a CircleViewHolder.
     *
     * @property binding The binding for the CircleViewHolder.

     */
    inner class CircleViewHolder(val binding: CommunityGroupRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
        val binding = CommunityGroupRowBinding.inflate(LayoutInflater.from(context), parent, false)

        return CircleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return circleList.size
    }

    /**
     * Sets the color of the button in the IkmWidgetAdLayout view.
     * Retrieves the call-to-action buttons (TextView) from the IkmWidgetAdLayout view,
     * and sets their background tint color to the specified color parsed from an application-wide property.
     * @param layoutAds The IkmWidgetAdLayout view containing the call-to-action buttons.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        // Both ids must exist in the ad layout, or the tint call below fails.
        val btnCta = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val btnCtaTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        // The stored value must be a string Color.parseColor accepts, such as #RRGGBB. A null or
        // malformed value throws.
        val color = Color.parseColor(MyApplication.instance?.native_group_list_cta_color)
        btnCta.backgroundTintList = ColorStateList.valueOf(color)
        btnCtaTop.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Binds data to the ViewHolder at the specified position in the dataset.
     * Sets text views, colors, click listeners, and visibility based on the data and position.
     * Binds data and click listeners to corresponding views for each item in the RecyclerView.
     * Sets visibility, text, colors, click listeners, etc.
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item in the dataset.
     */
    override fun onBindViewHolder(holder: CircleViewHolder, position: Int) {
        val currentCircle = circleList[position]

        // Visibility is set in both branches because recycled holders keep whatever the previous
        // row set.
        if (readOnly) {
            holder.binding.llNavigateAndChatViewDisplay.visibility = View.GONE
        } else {
            holder.binding.llNavigateAndChatViewDisplay.visibility = View.VISIBLE
        }

        holder.binding.apply {
            tvCircleNameViewDisplay.text = currentCircle.groupName
            // A count of 0 or 1 uses the singular string, and 2 or more uses the plural.
            tvCircleMemberCountViewDisplay.text =
                if (currentCircle.members.size <= 1) "${currentCircle.members.size} " + context.getString(
                    R.string.member
                ) else "${currentCircle.members.size} " + context.getString(R.string.members)

            val bgColor = profileColors[position % profileColors.size]
            tvProfileNameTextViewDisplay.backgroundTintList = ContextCompat.getColorStateList(context, bgColor)
            // first() throws if groupName is empty.
            val firstLetter = currentCircle.groupName.first()

            fun modifyString(input: String): String {
                return input.uppercase(Locale.getDefault())
            }

            val upper = firstLetter.toString()
            tvProfileNameTextViewDisplay.text = modifyString(upper)

            // Set click listeners using the delegated listener
            ivCircleDeleteViewDisplay.setOnClickListener(CircleActionClickListener(this@CircleAdapter, currentCircle, position, 0))
            ivCircleEditViewDisplay.setOnClickListener(CircleActionClickListener(this@CircleAdapter, currentCircle, position, 1))
            llChatNowViewDisplay.setOnClickListener(CircleActionClickListener(this@CircleAdapter, currentCircle, position, 2))
            llNavigateViewDisplay.setOnClickListener(CircleActionClickListener(this@CircleAdapter, currentCircle, position, 3))
        }
        // The row-level click is set only in read-only mode, where the individual action buttons
        // are hidden.
        if (readOnly) {
            holder.itemView.setOnClickListener(
                DispatchClickListener(
                    6,
                    this@CircleAdapter,
                    currentCircle
                )
            )
        }
    }

}
