/*
 * A zero-argument factory that builds a new AdMobAdapter2 each time it is invoked.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads5.AdMobAdapter2

object ControllerFactoryLambda : () -> Any {
    override fun invoke(): Any {
        return AdMobAdapter2()
    }
}
