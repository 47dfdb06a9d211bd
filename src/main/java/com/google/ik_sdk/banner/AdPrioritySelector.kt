/*
 * Exposes a priority config's adPriority value as a function value; instance returns the same
 * singleton.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPrioritySelector : (SDKAdPriorityDto) -> Int? {
    override fun invoke(priority: SDKAdPriorityDto): Int? {
        return priority.adPriority
    }

    val instance: AdPrioritySelector get() = this
}
