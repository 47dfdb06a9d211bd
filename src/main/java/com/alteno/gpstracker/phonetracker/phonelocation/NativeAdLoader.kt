/*
 * Packages the native-ad load for several screens as one no-argument callback, where kind picks
 * the branch and fixes what owner and extra must be. Each branch first checks that the ad view has
 * a context. It then shows the view and either re-requests an already loaded ad, or attaches the
 * view to a lifecycle and starts a first load. Kinds 0 and 4 load by screen name alone. The other
 * kinds pass a layout taken from the MyApplication singleton through layoutgetShimer, the ad
 * layout in extra, a placement constant from AdHelper and a listener.
 */
package com.alteno.gpstracker.phonetracker.phonelocation

import android.view.View
import ads2.AdHelper
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AdHideOnFailListener
import app.friends.FriendListFragment
import app.friends.CommunityGroupsFragment
import app.friends.WidgetAdListener
import app.util.visible
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.AreaAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BookmarkedPlacesAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.adapter.NearbyCategoryAdapter
import com.alteno.gpstracker.phonetracker.phonelocation.base.BaseFragment

/** Shows [adView] and loads its native ad for the screen selected by [kind],
 *  or reloads it when an ad is already loaded. */
class NativeAdLoader(
    val adView: IkmWidgetAdView,
    val owner: Any,     // receiver for the real lambda (BaseActivity / AreaAdapter / BaseFragment / FriendList-/CommunityGroupsFragment)
    val extra: Any?,    // second config value: String (screen) or IkmWidgetAdLayout
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // kind decides the casts of owner and extra, so a mismatched pair throws at the cast
        // before anything is shown; for example, kind 2 with an AreaAdapter owner fails at once.
        when (kind) {
            0 -> {
                val activity = owner as BaseActivity
                val screen = extra as String
                // When the view reports no context, the branch does nothing: the view stays hidden
                // and no load starts.
                if (adView.context != null) {
                    adView.visible()
                    if (adView.isAdLoaded()) adView.reCallLoadAd(null)
                    else {
                        adView.attachLifecycle(activity.lifecycle)
                        // The listener gets the same screen string that names the load.
                        adView.loadAd(screen, BaseActivity.NativeAdDebugListener(adView, screen))
                    }
                }
            }
            1 -> {
                val areaAdapter = owner as AreaAdapter
                // The cast accepts null, but adStyle is force-unwrapped at the load call. A null
                // extra therefore throws only when a first load is needed, and is never read when
                // an ad is already loaded.
                val adStyle = extra as IkmWidgetAdLayout?
                if (adView.context != null) {
                    adView.visibility = View.VISIBLE
                    if (adView.isAdLoaded()) {
                        adView.reCallLoadAd(null)
                    } else {
                        // The ad follows the lifecycle of the adapter's lifecycleOwner, not one
                        // passed in here.
                        adView.attachLifecycle(areaAdapter.lifecycleOwner.lifecycle)
                        // MyApplication.instance must be set, because each !! throws otherwise;
                        // this screen's layout field goes through layoutgetShimer before the load.
                        adView.loadAd(
                            MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_zone_alert_layout),
                            adStyle!!,
                            AdHelper.ZONE_ALERT_NATIVE,
                            AreaAdapter.AdShowListener(adView)
                        )
                    }
                }
            }
            // Kind 2 follows the same steps as kind 1, but uses the saved-places layout field,
            // placement constant and adapter listener.
            2 -> {
                val placesAdapter = owner as BookmarkedPlacesAdapter
                val adStyle = extra as IkmWidgetAdLayout?
                if (adView.context != null) {
                    adView.visibility = View.VISIBLE
                    if (adView.isAdLoaded()) {
                        adView.reCallLoadAd(null)
                    } else {
                        adView.attachLifecycle(placesAdapter.lifecycleOwner.lifecycle)
                        adView.loadAd(
                            MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_saved_places_layout),
                            adStyle!!,
                            AdHelper.SAVED_PLACES_NATIVE,
                            BookmarkedPlacesAdapter.AdShowListener(adView)
                        )
                    }
                }
            }
            // Kind 3 uses the shared WidgetAdListener, as kind 5 does, instead of an
            // adapter-specific listener.
            3 -> {
                val categoryAdapter = owner as NearbyCategoryAdapter
                val adStyle = extra as IkmWidgetAdLayout?
                if (adView.context != null) {
                    adView.visibility = View.VISIBLE
                    if (adView.isAdLoaded()) {
                        adView.reCallLoadAd(null)
                    } else {
                        adView.attachLifecycle(categoryAdapter.lifecycleOwner.lifecycle)
                        adView.loadAd(
                            MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_nearby_location_layout),
                            adStyle!!,
                            AdHelper.NEARBY_LOCATION_NATIVE,
                            WidgetAdListener(adView)
                        )
                    }
                }
            }
            4 -> {
                val fragment = owner as BaseFragment<*>
                // extra must be a non-null String here, because a null or an IkmWidgetAdLayout
                // fails this cast.
                val screen = extra as String
                if (adView.context != null) {
                    adView.visible()
                    if (adView.isAdLoaded()) adView.reCallLoadAd(null)
                    else {
                        adView.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                        // Same flow as kind 0, but bound to the fragment's view lifecycle, not the
                        // fragment's own lifecycle.
                        adView.loadAd(screen, BaseFragment.LoggingAdListener(adView, screen))
                    }
                }
            }
            // Like kind 4, this branch binds to viewLifecycleOwner, which the fragment only
            // provides while its view exists; invoking it at any other time throws.
            5 -> {
                val friendListFragment = owner as FriendListFragment
                val adStyle = extra as IkmWidgetAdLayout?
                if (adView.context != null) {
                    adView.visibility = View.VISIBLE
                    if (adView.isAdLoaded()) {
                        adView.reCallLoadAd(null)
                    } else {
                        adView.attachLifecycle(friendListFragment.viewLifecycleOwner.lifecycle)
                        adView.loadAd(
                            MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_friend_list_layout),
                            adStyle!!,
                            AdHelper.FRIEND_LIST_NATIVE,
                            WidgetAdListener(adView)
                        )
                    }
                }
            }
            else -> {
                // Every kind above 5 lands here and needs owner to be a CommunityGroupsFragment.
                val groupsFragment = owner as CommunityGroupsFragment
                // Negative kinds also reach this branch, so kind -1 and kind 9 both need a
                // CommunityGroupsFragment owner.
                val adStyle = extra as IkmWidgetAdLayout?
                if (adView.context != null) {
                    adView.visibility = View.VISIBLE
                    if (adView.isAdLoaded()) {
                        adView.reCallLoadAd(null)
                    } else {
                        adView.attachLifecycle(groupsFragment.viewLifecycleOwner.lifecycle)
                        // The group-list layout field and placement constant are used only in this
                        // branch, together with AdHideOnFailListener.
                        adView.loadAd(
                            MyApplication.instance!!.layoutgetShimer(MyApplication.instance!!.native_group_list_layout),
                            adStyle!!,
                            AdHelper.GROUP_LIST_NATIVE,
                            AdHideOnFailListener(adView)
                        )
                    }
                }
            }
        }
    }
}
