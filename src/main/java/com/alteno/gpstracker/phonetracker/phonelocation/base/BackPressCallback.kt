/*
 * Hands every Back press to the owning fragment's onBackPressedDispatcher() hook. The callback
 * starts enabled and stays enabled.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.base

import androidx.activity.OnBackPressedCallback

/**
 * Lắng nghe sự kiện nhấn nút Back.
 */
class BackPressCallback(private val fragment: BaseFragment<*>) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val activity = fragment.requireActivity()
        activity.onBackPressedDispatcher
        fragment.onBackPressedDispatcher()
    }
}
