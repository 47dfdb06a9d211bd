/*
 * Each call constructs and returns a new AdMobNativeAdapter.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads5.AdMobNativeAdapter

internal fun AdapterConfigFactory() = AdMobNativeAdapter()
