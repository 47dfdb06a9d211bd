package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdRequest
import com.google.ik_sdk.ads6.AdManagerNetwork
import com.dortalor.android.sdk.data.dto.AdNetwork

/**
 * The native full-screen controller's AdMob loader: AdManagerNetwork's load with a plain AdMob
 * request, shown through NativeAdRenderer's full-screen layouts.
 */
class AdMobAdapter2 : AdManagerNetwork(AdNetwork.AD_MOB) {
    override fun newRequest(): AdRequest = AdRequest.Builder().build()
}
