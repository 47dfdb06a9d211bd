package com.google.ik_sdk.callback

/** A unit's load session (its one result, its timeout) under the name the AdMob rewarded loader (ads5.AdMobLoader) imports. */
typealias AdLoadCallbackWrapper = com.google.ik_sdk.loader.LoadSession
