/*
 * Creates a MaxAdapter2 when AppLovinHelper reports the SDK available and returns null otherwise,
 * so callers must handle null.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.MaxAdapter2

internal object MaxAdapterFactory : () -> MaxAdapter2? {

    override operator fun invoke(): MaxAdapter2? {
        return if (AppLovinHelper.isSdkAvailable()) {
            MaxAdapter2()
        } else {
            null
        }
    }
}
