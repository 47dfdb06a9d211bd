/*
 * Returns a new AdLoader2 on every invocation, acting as a no-argument factory.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.loader.AdLoader2

internal object ProviderFunction:  () ->AdLoader2{
    override fun invoke(): AdLoader2 = AdLoader2()
}
