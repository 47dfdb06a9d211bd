package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Animator listener whose end callback only passes through to the adapter's default, adding no
 * behaviour.
 */
class DefaultAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
