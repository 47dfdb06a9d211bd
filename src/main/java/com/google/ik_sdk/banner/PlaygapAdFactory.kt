/*
 * Makes a MaxAdapter only when the AppLovin SDK is available, and null otherwise.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.MaxAdapter

internal object PlaygapAdFactory : () -> MaxAdapter? {
    override fun invoke(): MaxAdapter? =
        if (AppLovinHelper.isSdkAvailable()) MaxAdapter() else null
}
