/*
 * Returns a new FairBidAdapter when FairBidHelper reports the SDK present, otherwise null, so
 * callers must handle a missing adapter.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.banner3.FairBidAdapter
import com.google.ik_sdk.banner3.FairBidHelper

object FairBidAdapterFactory : () -> Any? {
    override fun invoke(): Any? {
        return if (FairBidHelper.isSdkPresent()) FairBidAdapter() else null
    }
}
