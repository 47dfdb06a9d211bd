package com.google.ik_sdk.banner3

/** The FairBid units' order by priority, highest first (PreloadBlock): the interstitial loader's ModificationClickListener. */
internal typealias PriorityComparator = ModificationClickListener
