package com.google.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.ik_sdk.interstitial.InterstitialAdLoader

/**
 * The Playgap interstitial loader of the older per-network interstitial chain
 * (interstitial.FairBidInterstitialFactory builds it when the Playgap SDK is present). No file holds
 * its own load or show, so it has the interstitial loaders' base members only; a load through it
 * fails as the base's load of a network with no load of its own does (AD_NETWORK_NULL).
 */
class AdLoader2 : InterstitialAdLoader(AdNetwork.PLAYGAP)
