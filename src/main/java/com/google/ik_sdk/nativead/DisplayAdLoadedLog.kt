/*
 * Lambda supplying the debug message NativeLoadCallback logs when an ad loads.
 */
package com.google.ik_sdk.nativead

val DisplayAdLoadedLog = { "loadDisplayAd loadDisplayAdView onAdLoaded" }
