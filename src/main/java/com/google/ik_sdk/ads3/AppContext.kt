package com.google.ik_sdk.ads3

/** The application context that InitUtilsSuspend hands to the ad SDK helpers. */
typealias AppContext = android.content.Context
