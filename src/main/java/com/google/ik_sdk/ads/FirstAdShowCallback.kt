package com.google.ik_sdk.ads

/** The first ad's show listener (the splash flow's ShowOpenAdListener) under the name runShowFirstAd casts to. */
typealias FirstAdShowCallback = ShowOpenAdListener

/** The first ad's show listener under the name of the splash flow's show calls (showFirstAd). */
typealias AdShowHelper = ShowOpenAdListener

/** The splash countdown's tick (the polling pass) under the older splash flow's name (SplashAdFlow). */
internal typealias AdShowHelperTick = ShowSplashScreenAdCoroutine
