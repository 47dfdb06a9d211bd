package com.google.ik_sdk.ads3

/** The SDK's process-wide config state, which its callers name SdkConfigState, AdapterConfigHolder or AdapterConfigCache. */
typealias SdkConfigState = AdapterCache
typealias AdapterConfigHolder = AdapterCache
typealias AdapterConfigCache = AdapterCache
