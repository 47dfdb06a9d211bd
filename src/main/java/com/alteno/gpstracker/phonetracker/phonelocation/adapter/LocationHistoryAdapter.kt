/*
 * Displays a numbered list of past locations, with each row showing the address, time and
 * city/state/country from a LocationLogModel. Rows are numbered by their zero-based position, and
 * only the last row also shows a travel icon. Each row's background, when it is a
 * GradientDrawable, is repainted with a fill color and a stroke color chosen by position from two
 * color lists. Rows are created through view binding in onCreateViewHolder and filled in
 * onBindViewHolder.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocationLogRowBinding
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.LocationLogModel

class LocationHistoryAdapter(val context: Context,private val historyList: ArrayList<LocationLogModel>) :
    RecyclerView.Adapter<LocationHistoryAdapter.LocationHistoryViewHolder>() {

    /**
     * Cycled by position modulo the list size; all four entries name the same color resource, so
     * every row gets the same fill.
     */
    private val fillColors = listOf(
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,

    )

    // Stroke colors
    private val strokeColors = listOf(
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,
        R.color.card_mid_night_blue_color,

    )

    override fun getItemCount() = historyList.size

    override fun onBindViewHolder(holder: LocationHistoryViewHolder, position: Int) {
        val item = historyList[position]

        holder.binding.tvLocationAddressViewDisplay.text = item.locationAddress
        holder.binding.tvLocationTimeViewDisplay.text = item.time
        holder.binding.tvCityStateCountryViewDisplay.text = item.cityStateCountry
        // Shows the raw index, so the first row reads 0 and a list of 5 ends at 4.
        holder.binding.tvHistoryCountViewDisplay.text = position.toString()
        // Both branches set visibility because rows are recycled; without the GONE branch, a view
        // reused from the last row would keep showing its icon.
        if (position == historyList.lastIndex) {
            holder.binding.ivTravelHistoryViewDisplay.visibility = View.VISIBLE
        } else {
            holder.binding.ivTravelHistoryViewDisplay.visibility = View.GONE
        }

        val backgroundDrawable = holder.binding.llMainTravelViewDisplay .background

        // Choose colors based on position
        val fillColorRes = fillColors[position % fillColors.size]
        // Example: position 6 with four colors picks index 6 % 4 = 2 in both lists.
        val strokeColorRes = strokeColors[position % strokeColors.size]

        val fillColor = ContextCompat.getColor(context, fillColorRes)
        val strokeColor = ContextCompat.getColor(context, strokeColorRes)

        // Apply those colors
        (backgroundDrawable as? GradientDrawable)?.apply {
            setColor(fillColor)              // new fill color dynamically
            setStroke(2, strokeColor)        // new stroke color dynamically
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            LocationHistoryViewHolder {
        val binding = LocationLogRowBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return LocationHistoryViewHolder(binding)
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches the row's views directly.
     */
    inner class LocationHistoryViewHolder(val binding: LocationLogRowBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
