/*
 * Creates a PlaygapAdapter when PlaygapSdkInitializer reports availability and returns null
 * otherwise; callers of this Function0 must handle null.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.loader2.PlaygapAdapter
import com.google.ik_sdk.loader2.PlaygapSdkInitializer

internal object ThirdNetworkAdapterFactory : Function0<PlaygapAdapter?> {

    override fun invoke(): PlaygapAdapter? {
        return if (PlaygapSdkInitializer.isAvailable()) {
            PlaygapAdapter()
        } else {
            null
        }
    }
}
