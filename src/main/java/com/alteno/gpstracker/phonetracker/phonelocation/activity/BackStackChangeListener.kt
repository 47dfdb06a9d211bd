/*
 * Reacts to fragment back-stack changes: action 0 clears the loading flag on a
 * LiveLocationTrackingActivity, and any other action passes the host object to d8_2.a.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import androidx.fragment.app.FragmentManager
import com.ogury.ed.internal.d8_2

class BackStackChangeListener(private val activity: Any, private val action: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        when (action) {
            0 -> {
                (activity as LiveLocationTrackingActivity).fragmentLoading = false
            }

            else -> {
                 d8_2.a(activity as d8_2)
            }
        }
    }
}
