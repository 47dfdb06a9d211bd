package com.google.ik_sdk.config

/** The SDK's remote-config holder under the package the splash flow's fail path (ads.SplashAdFailHandler) names. */
typealias RemoteConfigHolder = com.google.ik_sdk.ads3.RemoteConfigHolder
