/*
 * Each popup dismissal increments MainActivity's guidePopupCount. Only when the count reaches
 * exactly 2 is another guide popup shown, anchored to the app bar notification view.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.widget.PopupWindow

/**
 * Dismiss listener for popup windows in MainActivity
 */
class MainPopupDismissListener(
    val activity: MainActivity
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        activity.run {
            guidePopupCount++
            Log.e("TAG", "showGuidePopup: $guidePopupCount")
            if (guidePopupCount == 2)
                showGuidePopup(binding.rlAppbarNotificationView)
        }
    }
}
