/*
 * Back-press callback, enabled from construction, that finishes UserFeedbackActivity instead of
 * running the default back handling.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import androidx.activity.OnBackPressedCallback

class FeedbackBackPressedCallback(private val activity: UserFeedbackActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
