/*
 * Builds a fresh AdManagerAdHandler on each call, as a no-argument function object.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads6.AdManagerAdHandler

internal object AdManagerAdapterFactory : () -> AdManagerAdHandler {

    override operator fun invoke(): AdManagerAdHandler {
        return AdManagerAdHandler()
    }
}
