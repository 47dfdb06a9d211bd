/*
 * Creates a FairBidAdController when FairBidHelper reports its SDK present and returns null
 * otherwise, so callers must handle null.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.banner3.FairBidAdController
import com.google.ik_sdk.banner3.FairBidHelper

internal object FairBidAdapterFactory: () -> FairBidAdController? {

    override operator fun invoke(): FairBidAdController? {
        return if (FairBidHelper.isSdkPresent()) {
            FairBidAdController()
        } else {
            null
        }
    }
}
