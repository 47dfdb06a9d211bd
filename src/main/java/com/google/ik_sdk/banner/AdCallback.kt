package com.google.ik_sdk.banner

import com.google.ik_sdk.banner3.FairBidAdapter
import com.google.ik_sdk.banner3.FairBidHelper

/**
 * Creates the FairBid adapter when the FairBid SDK is available, otherwise returns null.
 */
object AdCallback : () -> FairBidAdapter? {
    /**
     * Checks for the SDK first so FairBidAdapter is never constructed without it.
     */
    override fun invoke(): FairBidAdapter? =
        if (FairBidHelper.isSdkPresent()) FairBidAdapter() else null
}
