/*
 * Lambda returning a new AdMaxLoader when AppLovinHelper reports the SDK available, otherwise
 * null.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.applovin.AdMaxLoader
import com.google.ik_sdk.applovin.AppLovinHelper

val CreateMaxAdLambda = {
    if (AppLovinHelper.isSdkAvailable()) {
        AdMaxLoader()
    } else {
        null
    }
}
