/*
 * Creates a new AdManagerRewardAdapter each time it is invoked.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.ads6.AdManagerRewardAdapter

object AdManagerAdapterFactory : () -> Any? {
    override fun invoke(): Any? {
        return AdManagerRewardAdapter()
    }
}
