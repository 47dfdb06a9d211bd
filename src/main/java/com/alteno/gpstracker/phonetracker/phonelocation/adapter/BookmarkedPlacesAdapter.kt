/*
 * Shows saved places in a RecyclerView, each row with text fields and a small Google map centred
 * on the place with a marker; only the first row also hosts a native ad. onCreateViewHolder
 * inflates the row and the holder starts its MapView at once. onBindViewHolder then fills the
 * text, draws the marker and, for position 0, builds the ad layout. The ad layout's inflated file,
 * CTA placement and CTA colour all come from MyApplication.instance, and the finished layout goes
 * to checkNativeAdsShown with the lifecycle owner's scope. Any exception while building the ad
 * hides the ad container instead of failing the bind.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdClickListener
import app.dispatch2.DispatchClickListener
import ads2.AdHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.AdVisibilityInvoker
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.NativeAdLoader
import com.alteno.gpstracker.phonetracker.phonelocation.model.BookmarkedPlaceModel

class BookmarkedPlacesAdapter(context: Context, savedPlaceList: ArrayList<BookmarkedPlaceModel>, lifecycleOwner: LifecycleOwner,isHide:Boolean) :
    RecyclerView.Adapter<BookmarkedPlacesAdapter.BookmarkedPlaceViewHolder>() {
    val context: Context = context
    private val savedPlaceList: ArrayList<BookmarkedPlaceModel> = savedPlaceList
    /**
     * Supplies the lifecycleScope handed to checkNativeAdsShown for the first row's ad.
     */
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Implements OnMapReadyCallback so the map can be set up once, as soon as it first becomes
     * available.
     */
    class BookmarkedPlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnMapReadyCallback {
        val tvLocationName: TextView = itemView.findViewById(R.id.tvLocationNameViewDisplay)
        val tvLocationAddress: TextView = itemView.findViewById(R.id.tvLocationAddressViewDisplay)
        val tvLocationDate: TextView = itemView.findViewById(R.id.tvLocationDateViewDisplay)
        val tvPhoneNumber: TextView = itemView.findViewById(R.id.tvPhoneNumberViewDisplay)
        val tvLocationNote: TextView = itemView.findViewById(R.id.tvLocationNoteViewDisplay)
        val tvHideMap: TextView = itemView.findViewById(R.id.tvHideMapViewDisplay)
        val mapView: MapView = itemView.findViewById(R.id.mapViewDisplay)
        val adsView: IkmWidgetAdView = itemView.findViewById(R.id.adsView)
        val cardMain: CardView = itemView.findViewById(R.id.cardMain)

        /**
         * MapView needs onCreate before it can produce a map; passing null restores no saved
         * state.
         */
        init {
            mapView.onCreate(null)
            mapView.getMapAsync(this)
        }

        override fun onMapReady(googleMap: GoogleMap) {
            // Turns off the toolbar that the map shows when a marker is tapped.
            googleMap.uiSettings?.isMapToolbarEnabled = false
        }

        fun bind(savedPlace: BookmarkedPlaceModel) {
            // Holders are recycled, so clear() removes the marker of the place shown before; the
            // tag records which place id this map now shows.
            mapView.getMapAsync { googleMap ->
                googleMap.clear()
                mapView.setTag(savedPlace.id)
                googleMap.uiSettings?.isMapToolbarEnabled = false
                val position = LatLng(savedPlace.locationLat.toDouble(), savedPlace.locationLng.toDouble())
                googleMap.addMarker(MarkerOptions().position(position).title(savedPlace.locationName))
                // Zoom 15 shows roughly street level around the place.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
            }
        }
    }

    override fun getItemCount(): Int {
        return savedPlaceList.size
    }

    override fun onBindViewHolder(holder: BookmarkedPlaceViewHolder, position: Int) {
        // Only the first row carries the native ad slot.
        if (position == 0) {
            // Preload native ad
            val nativeAdId = AdHelper.SAVED_PLACES_NATIVE
            IKSdkController.preloadNativeAd(nativeAdId, null)
            holder.adsView.visibility = View.VISIBLE
            try {
                holder.adsView.visibility = View.VISIBLE
                val adsView = holder.adsView
                // The layout resource is resolved at run time from the configured layout name; it
                // has no parent and is not attached here.
                val adWidgetView = LayoutInflater.from(adsView.context.applicationContext)
                    .inflate(MyApplication.instance!!.layoutget(MyApplication.instance!!.native_saved_places_layout), null, false)

                // If the inflated root is not an IkmWidgetAdLayout this is null, and the !! at
                // setButtonColor then throws; the catch below hides the slot.
                val nativeAdLayout: IkmWidgetAdLayout? = adWidgetView as? IkmWidgetAdLayout
                
                // Show the CTA button at the configured position
                val ctaTop = nativeAdLayout?.findViewById<TextView>(R.id.custom_call_to_action_top)
                val ctaRegular = nativeAdLayout?.findViewById<TextView>(R.id.custom_call_to_action)


                val ctaPosition = MyApplication.instance?.native_saved_place_cta_position
                // Only the exact string "top" selects the upper button; null or any other value
                // shows the regular one.
                if (ctaPosition=="top") {
                    ctaTop?.visibility = View.VISIBLE
                    ctaRegular?.visibility = View.GONE
                } else  {
                    ctaTop?.visibility = View.GONE
                    ctaRegular?.visibility = View.VISIBLE
                }

                // Set ad view references
                nativeAdLayout?.setTitleView(nativeAdLayout.findViewById<TextView>(R.id.custom_headline))
                nativeAdLayout?.setBodyView(nativeAdLayout.findViewById<TextView>(R.id.custom_body))
                val ctaPos = MyApplication.instance?.native_saved_place_cta_position
                // The button registered as the call to action is picked by the same "top" test, so
                // it is always the visible one.
                nativeAdLayout?.setCallToActionView(
                    if (ctaPos == "top") {
                        nativeAdLayout.findViewById<TextView>(R.id.custom_call_to_action_top)
                    } else {
                        nativeAdLayout.findViewById<TextView>(R.id.custom_call_to_action)
                    }
                )

                nativeAdLayout?.setIconView(nativeAdLayout.findViewById<ImageView>(R.id.custom_app_icon))
                nativeAdLayout?.setMediaView(nativeAdLayout.findViewById<IkmWidgetMediaView>(R.id.custom_media))

                // Apply the configured CTA button color
                setButtonColor(nativeAdLayout!!)

                checkNativeAdsShown(
                    lifecycleOwner.lifecycleScope,
                    adsView,
                    NativeAdLoader(adsView, this@BookmarkedPlacesAdapter, nativeAdLayout, 2),
                    AdVisibilityInvoker(adsView, 3)
                )
            } catch (e: Exception) {
                // Also reached when setButtonColor cannot parse the configured colour, so a bad
                // colour hides the ad rather than crashing the list.
                holder.adsView.visibility = View.GONE
            }
        } else {
            // Recycled holders may have shown the ad at position 0, so every other row hides it
            // explicitly.
            holder.adsView.visibility = View.GONE
        }

        holder.cardMain.visibility = View.VISIBLE
        val savedPlace: BookmarkedPlaceModel = savedPlaceList[position]
        Log.d ("TAG", "first: ${savedPlace.locationName}")
        Log.d ("TAG", "Second: ${savedPlaceList[holder.adapterPosition].locationName}")
        holder.tvLocationName.text = savedPlace.locationName
        holder.tvLocationAddress.text = savedPlace.locationAddress
        holder.tvLocationDate.text = savedPlace.date
        holder.tvPhoneNumber.text = savedPlace.phoneNumber
        holder.tvLocationNote.text = savedPlace.locationNote
        holder.mapView.getMapAsync { googleMap ->
            val lat = savedPlace.locationLat.toDouble()
            val lng = savedPlace.locationLng.toDouble()
            val latLng = LatLng(lat, lng)
            googleMap.addMarker(MarkerOptions().position(latLng).title(savedPlace.locationName))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
        holder.bind(savedPlace)

        // Hide map click listener
        holder.tvHideMap.setOnClickListener(DispatchClickListener(5, holder, this))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkedPlaceViewHolder {
        // Inflating against the parent without attaching lets the RecyclerView apply its layout
        // params and attach the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_layout_bookmarked_places, parent, false)
        return BookmarkedPlaceViewHolder(view)
    }
    /**
     * Tints both CTA buttons whatever the configured position, so the hidden one matches if the
     * position changes; Color.parseColor accepts forms such as "#FF5722" and throws on unknown
     * strings, which the caller catches.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val adCtaTextView = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)

        val adCtaTextViewTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)

        val parsedColor = Color.parseColor(MyApplication.instance?.native_saved_place_cta_color)
        val colorStateList = ColorStateList.valueOf(parsedColor)

        adCtaTextView.backgroundTintList = colorStateList
        adCtaTextViewTop.backgroundTintList = colorStateList
    }
    /**
     * Hides the ad container when the ad fails to show, so the row keeps no empty ad space; a
     * successful show needs no action.
     */
    class AdShowListener(private val adView: IkmWidgetAdView) : AdClickListener {
        override fun onAdShowed() {
            // Nothing to do once the ad is shown
        }
        
        override fun onAdShowFail(error: IKAdError) {
            adView.visibility = View.GONE
        }
    }
}
