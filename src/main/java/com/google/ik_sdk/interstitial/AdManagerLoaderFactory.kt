/*
 * Builds a new AdManagerLoader on every call, as a no-argument function object.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.ads6.AdManagerLoader

object AdManagerLoaderFactory : Function0<AdManagerLoader> {
    override fun invoke(): AdManagerLoader {
        return AdManagerLoader()
    }
}
