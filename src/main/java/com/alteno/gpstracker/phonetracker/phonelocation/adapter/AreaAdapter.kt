/*
 * Binds a list of AreaAlertModel zones to RecyclerView rows, showing each zone's notification
 * icon, name and resolved address, and attaching edit, delete, notification and locate click
 * handlers. Only the row at position 0 also hosts a native ad. For that row the adapter preloads
 * the ad, inflates a layout chosen through MyApplication, shows either the top or the bottom
 * call-to-action button and tints it, and registers the layout's views. It then waits in
 * lifecycleOwner's scope for the ad container to become visible before handing off to
 * NativeAdLoader, or to AdVisibilityInvoker on timeout.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdClickListener
import app.dispatch2.DispatchClickListener
import app.ui.binding.AreaRowBinding
import app.util.LocationHelper
import app.util.PrefsManager
import ads.MultiClickListener
import ads2.AdHelper
import com.google.firebase.database.FirebaseDatabase
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.alteno.gpstracker.phonetracker.phonelocation.AdVisibilityInvoker
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.NativeAdLoader
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * zoneList is read by index on each bind and by size in getItemCount, and the adapter never
 * changes it, so the RecyclerView only shows changes to it after a notify call.
 */
class AreaAdapter(
    val context: Context,
    private val zoneList: List<AreaAlertModel>,
    val onZoneItemClickListener: AreaAlertListener,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<AreaAdapter.ZoneViewHolder>() {
    /**
     * Both getters return onZoneItemClickListener itself, so all three names refer to the same
     * listener object.
     */
    val rowClickListener get() = onZoneItemClickListener
    val listener get() = onZoneItemClickListener
    var isNotificationOn = false

    private var isEnabled = true

    /**
     * Polls adView.isShown once per second for up to 30 seconds. If the view becomes visible after
     * about 3 seconds, onShown runs then; if it never does, onNotShown runs at 30 seconds. If
     * scope is cancelled first, the coroutine ends and neither callback runs.
     */
    fun checkNativeAdsShown(
        scope: CoroutineScope,
        adView: View,
        onShown: () -> Unit,
        onNotShown: () -> Unit
    ) {
        scope.launch {
            val result = withTimeoutOrNull(30_000) {
                while (!adView.isShown) {
                    delay(1_000)
                }
                true
            }
            // A timeout makes withTimeoutOrNull return null, which falls to onNotShown; result is
            // true only when the loop exits.
            if (result == true) onShown() else onNotShown()
        }
    }

    override fun getItemCount(): Int {
        return zoneList.size
    }

    /**
     * Hides the given ad view when the SDK reports a show failure; a successful show leaves the
     * view unchanged.
     */
    class AdShowListener(private val view: IkmWidgetAdView) : AdClickListener {
        override fun onAdShowed() {}

        override fun onAdShowFail(error: IKAdError) {

            view.visibility = View.GONE
        }
    }

    /**
     * Tints both call-to-action buttons, visible or not, with the configured color string. An
     * unparseable or missing value makes parseColor throw, and the try in onBindViewHolder catches
     * that by hiding the ad area.
     */
    fun setButtonColor(layoutAds: IkmWidgetAdLayout) {
        val callToAction = layoutAds.findViewById<TextView>(R.id.custom_call_to_action)
        val callToActionTop = layoutAds.findViewById<TextView>(R.id.custom_call_to_action_top)
        val color = Color.parseColor(MyApplication.instance?.native_zone_alert_cta_color)
        callToAction.backgroundTintList = ColorStateList.valueOf(color)
        callToActionTop.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        val zoneModel = zoneList[position]

        // A null zoneNotification counts as off. The drawable id is also stored as the view's tag,
        // so the icon currently shown can be identified from the view.
        if (zoneModel.zoneNotification == true) {
            holder.binding.ivNotificationViewDisplay.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_zone_alert_notification
                )
            )
            holder.binding.ivNotificationViewDisplay.tag = R.drawable.icon_zone_alert_notification
        } else {
            holder.binding.ivNotificationViewDisplay.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_zone_alert_off
                )
            )
            holder.binding.ivNotificationViewDisplay.tag = R.drawable.icon_zone_alert_off
        }
        // Every row other than the first hides adsView, which also clears the ad area on a
        // recycled holder that earlier showed the ad at position 0.
        if (position == 0) {
            IKSdkController.preloadNativeAd(AdHelper.ZONE_ALERT_NATIVE, null)

            try {
                holder.binding.adsView.visibility =
                    View.VISIBLE
                val adView = holder.binding.adsView
                val inflater = LayoutInflater.from(adView.context.applicationContext)
                // The layout is inflated with no parent, and the safe cast yields null if its root
                // is not an IkmWidgetAdLayout.
                val layoutAds =
                    inflater.inflate(
                        (MyApplication.instance!!.layoutget(MyApplication.instance!!.native_zone_alert_layout)),
                        null,
                        false
                    ) as? IkmWidgetAdLayout


                val callBtnTop = layoutAds?.findViewById<TextView>(R.id.custom_call_to_action_top)
                val callBtnBottom = layoutAds?.findViewById<TextView>(R.id.custom_call_to_action)

                // Any value other than "top", including null, puts the button at the bottom; the
                // call below registers that same visible button as the ad's call-to-action.
                if (MyApplication.instance?.native_zone_alert_cta_position == "top") {
                    callBtnTop?.visibility = View.VISIBLE
                    callBtnBottom?.visibility = View.GONE
                }else {
                    callBtnTop?.visibility = View.GONE
                    callBtnBottom?.visibility = View.VISIBLE
                }

                layoutAds?.titleView = layoutAds?.findViewById<TextView>(R.id.custom_headline)
                layoutAds?.bodyView = layoutAds?.findViewById<TextView>(R.id.custom_body)

                layoutAds?.setCallToActionView(
                    if (MyApplication.instance?.native_zone_alert_cta_position == "top") {
                        layoutAds?.findViewById<TextView>(R.id.custom_call_to_action_top)
                    } else {
                        layoutAds?.findViewById<TextView>(R.id.custom_call_to_action)
                    }
                )

                layoutAds?.iconView = layoutAds?.findViewById<ImageView>(R.id.custom_app_icon)

                layoutAds?.mediaView = layoutAds?.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                // If the cast above returned null, layoutAds!! throws here and the catch hides the
                // ad area.
                setButtonColor(layoutAds!!)

                val lifecycleScope = lifecycleOwner.lifecycleScope

                // Binding returns at once, and one of the callbacks runs later from the coroutine.
                // Each rebind of position 0 starts another wait.
                checkNativeAdsShown(
                    scope = lifecycleScope,
                    adView = adView,
                    onShown = {
                        NativeAdLoader(adView,this,layoutAds,1).invoke()
                    },
                    onNotShown = {
                        AdVisibilityInvoker(adView,2).invoke()

                    }
                )
            } catch (e: Exception) {
                // Any exception while preparing the ad layout leaves this row without an ad area.
                holder.binding.adsView.visibility =
                    View.GONE
            }
        } else {
            holder.binding.adsView.visibility =
                View.GONE
        }


        holder.binding.tvZoneNameViewDisplay.text = zoneModel.zoneName

        // Both coordinates must be non-null; a null throws here, outside the try block, and is not
        // caught by this method.
        holder.binding.tvZoneAddressViewDisplay.text = LocationHelper
            .getLocationAddress(
                context, zoneModel.zoneLat!!,
                zoneModel.zoneLng!!
            )

        holder.binding.ivNotificationViewDisplay.setOnClickListener(
            MultiClickListener(holder, this, holder, zoneModel, 1)
        )

        // The last argument selects the action: 0 edits the zone, 1 deletes it
        holder.binding.ivCircleEditViewDisplay.setOnClickListener(
            AreaItemClickListener(this, zoneModel, position, 0)
        )
        holder.binding.ivCircleDeleteViewDisplay.setOnClickListener(
            AreaItemClickListener(this, zoneModel, position, 1)
        )
        holder.binding.ivZoneLocateViewDisplay.setOnClickListener(
            DispatchClickListener(4, this, zoneModel)
        )
    }

    /**
     * The row is inflated against parent without being attached, because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        val view = AreaRowBinding.inflate(LayoutInflater.from(context), parent, false)
        val firebaseDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
        firebaseDatabase.reference.child("Users")
        PrefsManager.getInstance(context).getString("MY_CODE", "")
        return ZoneViewHolder(view)
    }

    /**
     * As an inner class, each holder keeps a reference to its AreaAdapter; binding gives direct
     * access to the row's views.
     */
    inner class ZoneViewHolder(val binding: AreaRowBinding) : RecyclerView.ViewHolder(binding.root)
}
