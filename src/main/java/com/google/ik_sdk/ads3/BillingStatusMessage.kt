package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils

// Lambda that builds the "getUserBilling=" log message
internal class BillingStatusMessage(private val list: ArrayList<*>) : () -> String {
    /**
     * Only whether the list is empty matters; its elements are never read.
     */
    override fun invoke() = "getUserBilling=${AppUtils.statusLabel(list.isNotEmpty())}"
}
