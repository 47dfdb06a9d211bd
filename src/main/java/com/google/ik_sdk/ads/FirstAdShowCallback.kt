package com.google.ik_sdk.ads

/** The first ad's show callback under the name of the older first-ad path (runShowFirstAd). */
typealias FirstAdShowCallback = com.google.ik_sdk.splash.ShowFirstAdCallback
