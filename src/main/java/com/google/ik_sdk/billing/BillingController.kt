package com.google.ik_sdk.billing

/** The billing controller base, as the package's helpers name it. */
typealias BillingController = BillingPurchaseHandler
