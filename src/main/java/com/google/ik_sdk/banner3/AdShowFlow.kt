package com.google.ik_sdk.banner3

import com.google.ik_sdk.loader.AdLoader2

/** The FairBid rewarded adapter under the name its listeners give it. */
typealias AdShowFlow = FairBidAdapter

/** FairBid's start state under the name the init retry reads it by. */
typealias AppConfig = FairBidHelper

/** The loader's format ("reward" for the rewarded adapter), as its load callbacks name it. */
internal fun AdLoader2.getAdType(): String = adType
