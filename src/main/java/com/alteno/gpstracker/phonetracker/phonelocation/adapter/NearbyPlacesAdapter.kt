/*
 * Shows nearby place categories as rows, each with an icon and a name taken from a
 * NearbyLocationModel. A row click goes to a DispatchClickListener built with the adapter and that
 * row's model, so what a click does is decided outside this adapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DispatchClickListener
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.model.NearbyLocationModel

class NearbyPlacesAdapter(val context: Context,
                          nearNyPlaceList:List<NearbyLocationModel>):
    RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlaceViewHolder>()
{
    /**
     * The caller's list is held directly, and the adapter never changes it.
     */
    private val nearbyPlaces = nearNyPlaceList
    override fun getItemCount(): Int {
      return nearbyPlaces.size
    }

    override fun onBindViewHolder(holder: NearbyPlaceViewHolder, position: Int) {

        val item = nearbyPlaces[position]
        // item.icon is used as a drawable resource id.
        holder.ivPlaceImg.setImageResource(item.icon)
        holder.tvPlaceName.text = item.name
        // A TextView scrolls marquee-ellipsized text only while it is selected, so long names can
        // scroll if the row layout uses a marquee.
        holder.tvPlaceName.isSelected = true
        // 7 selects the nearby-place action of the shared click listener
        holder.itemView.setOnClickListener (DispatchClickListener(
            7,
            this@NearbyPlacesAdapter,
            item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPlaceViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_layout_nearby_place, parent, false)
        return NearbyPlaceViewHolder(view)
    }


    /**
     * Looks up both views once per inflated row.
     */
    class NearbyPlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPlaceImg: ImageView = itemView.findViewById(R.id.ivPlaceImgView)
        val tvPlaceName: TextView = itemView.findViewById(R.id.tvPlaceNameView)
    }


}
