/*
 * Handles the interstitial's show callbacks. A failed show sets the close label at once and clears
 * the back-block flag in a coroutine on the activity's lifecycle scope. A successful show hides
 * the loading view that loadInterAd made visible.
 */
package com.google.ik_sdk.ads2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.AdClickListener
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import res.ViewIds

class InterAdListener(
    private val activityInterHolder: IkmInterAdActivity, private val textClose: TextView,
) :
    AdClickListener {
    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // Sets the close mark immediately instead of waiting for the countdown to end.
        textClose.text = " (X) "
        activityInterHolder.lifecycleScope.launchWithSupervisorJob {
            handleShowFail(activityInterHolder)
        }
    }

    override fun onAdShowed() {
        // The view is looked up by id; if it is not in the layout, nothing happens.
        activityInterHolder.findViewById<View>(ViewIds.interAd_loadingAds)?.let { v ->
            v.visibility = View.GONE
        }
    }
}

/** A failed show leaves the screen closable. */
private fun handleShowFail(activity: IkmInterAdActivity) {
    activity.isBackBlocked = false
}
