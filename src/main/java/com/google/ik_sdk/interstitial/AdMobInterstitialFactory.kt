/*
 * Returns a new AdMaxLoader2 when AppLovinHelper reports its SDK available, otherwise null.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.applovin.AdMaxLoader2
import com.google.ik_sdk.applovin.AppLovinHelper

object AdMobInterstitialFactory : () -> AdMaxLoader2? {
    override fun invoke(): AdMaxLoader2? {
        return if (AppLovinHelper.isSdkAvailable()) AdMaxLoader2() else null
    }
}
