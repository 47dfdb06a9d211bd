package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

/**
 * Animator listener that sets the given LinearLayout to GONE once the animation ends, so it stops
 * taking layout space.
 */
class HideViewAnimatorListener(private val view: LinearLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        super.onAnimationEnd(animation)
    }
}
