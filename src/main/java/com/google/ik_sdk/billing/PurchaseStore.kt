package com.google.ik_sdk.billing

/** The purchase cache of one product type, as PurchaseVerifyBlock names it. */
internal typealias PurchaseStore = PurchaseCache
