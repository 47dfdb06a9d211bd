package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController

/**
 * A first-ad time of the older splash flow (SplashAdFlow): the [configured] time of the first-ad config
 * when one is set (above 0), raised to at least [min]; else [default]. The defaults of app.config.DefaultConfig
 * (start 12 000 ms, at least 8 000 ms; extend at least 12 000 ms) are the flow's arguments.
 */
fun IKSdkController.getTimeOut(configured: Long, default: Long, min: Long): Long =
    if (configured > 0L) maxOf(configured, min) else default
