/*
 * Binds a list of nearby place categories. Each row shows the category name and a four-column grid
 * of that category's places through NearbyPlacesAdapter. Only the row at position 0 also hosts a
 * native ad. For that row it preloads the ad, inflates a layout chosen from MyApplication settings
 * and wires the headline, body, icon, media and call-to-action views. It then tints the buttons
 * and hands loading to checkNativeAdsShown, scoped to lifecycleOwner. Every other row keeps its ad
 * container gone, and so does the first row if any setup step throws.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import ads2.AdHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.NearbyPlaceTypeModel

/**
 * categories is read by index on each bind, so its order sets the row order; lifecycleOwner
 * supplies the coroutine scope for the ad check.
 */
class NearbyCategoryAdapter(
    val context: Context,
    val categories: List<NearbyPlaceTypeModel>,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<NearbyCategoryAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Looks up the three child views once per inflated row, so binding needs no further lookups.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryNameViewDisplay)
        val rvCategoryItem: RecyclerView = itemView.findViewById(R.id.rvCategoryItemViewDisplay)
        val adsView: IkmWidgetAdView = itemView.findViewById(R.id.adsView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_layout_nearby_place_category, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Applies the configured colour to both call-to-action variants, so whichever one is visible
     * matches; an unparsable colour string makes Color.parseColor throw, which the catch in
     * onBindViewHolder turns into a hidden ad container.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val callToTextView =
            layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val positionButton =
            layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)

        val parseColor = Color.parseColor(
            MyApplication.instance?.native_nearby_location_cta_color
        )
        callToTextView.backgroundTintList = ColorStateList.valueOf(parseColor)
        positionButton.backgroundTintList = ColorStateList.valueOf(parseColor)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Position 0 is the only ad row; recycled views bound at any other position take the else
        // branch, which hides a container that an earlier ad row may have made visible.
        if (position == 0) {
            IKSdkController.preloadNativeAd(AdHelper.NEARBY_LOCATION_NATIVE, null)

            holder.adsView.visibility = View.VISIBLE

            try {
                holder.adsView.visibility = View.VISIBLE

                holder.adsView.run {
                    // The cast gives null if the chosen layout's root is not an IkmWidgetAdLayout,
                    // and setButtonColor(adView!!) then throws into the catch below.
                    val adView = LayoutInflater.from(context.applicationContext).inflate(
                        MyApplication.instance!!.layoutget(MyApplication.instance!!.native_nearby_location_layout),
                        null,
                        false
                    ) as? IkmWidgetAdLayout

                    val adTopCallToActionView =
                        adView?.findViewById<TextView>(R.id.custom_call_to_action_top)
                    val adCallToActionView =
                        adView?.findViewById<TextView>(R.id.custom_call_to_action)

                    // Any value other than "top", including null, falls back to the bottom
                    // call-to-action button.
                    if (MyApplication.instance?.native_nearby_location_cta_position == "top") {
                        adTopCallToActionView?.visibility = View.VISIBLE
                        adCallToActionView?.visibility = View.GONE
                    } else {
                        adTopCallToActionView?.visibility = View.GONE
                        adCallToActionView?.visibility = View.VISIBLE
                    }

                    adView?.titleView = adView?.findViewById(R.id.custom_headline)
                    adView?.bodyView = adView?.findViewById(R.id.custom_body)
                    // Uses the same condition as the visibility switch above, so the registered
                    // call-to-action view is always the one on screen.
                    adView?.callToActionView =
                        if (MyApplication.instance?.native_nearby_location_cta_position == "top") {
                            adView?.findViewById(R.id.custom_call_to_action_top)
                        } else {
                            adView?.findViewById(R.id.custom_call_to_action)
                        }

                    adView?.iconView = adView?.findViewById(R.id.custom_app_icon)
                    adView?.mediaView = adView?.findViewById(R.id.custom_media)
                    setButtonColor(adView!!)
                    // Show the native ad once allowed, otherwise hide the ad container
                    checkNativeAdsShown(
                        lifecycleOwner.lifecycleScope,
                        this,
                        { loadAd(mLoadingAdLayout, adView, AdHelper.NEARBY_LOCATION_NATIVE, AdHideOnFailListener(this)) },
                        { visibility = View.GONE }
                    )
                }

            } catch (e: Exception) {
                // A failure during ad setup, such as a null MyApplication instance, a bad layout
                // or a bad colour, leaves the row usable without an ad.
                holder.adsView.visibility = View.GONE

            }

        } else {
            holder.adsView.visibility = View.GONE
        }
        // Category content is bound for every row after the ad branch, so an ad failure never
        // skips it.
        val model = categories[position]
        holder.tvCategoryName.text = model.categoryName
        val placeList = model.placeList
        // A new NearbyPlacesAdapter and GridLayoutManager are created on every bind, replacing
        // whatever the recycled inner list held.
        val nearbyPlacesAdapter = NearbyPlacesAdapter(context, placeList)
        holder.rvCategoryItem.layoutManager = GridLayoutManager(context, 4)
        holder.rvCategoryItem.adapter = nearbyPlacesAdapter
    }
}
