/*
 * Creates a MaxNativeAdapter only when AppLovinHelper.isSdkAvailable() is true. Otherwise it
 * returns null, so callers must handle null.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.MaxNativeAdapter

internal object BackupAdFactory : Function0<Any?> {
    override fun invoke(): Any? {
        return if (AppLovinHelper.isSdkAvailable()) MaxNativeAdapter() else null
    }
}
