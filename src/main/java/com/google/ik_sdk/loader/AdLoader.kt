package com.google.ik_sdk.loader

/** The network loader under the name the load-session helpers use. */
typealias AdLoader = AdLoader2

/** The batch load's per-unit callback, the priority load's unit order and unit match under their callers' names. */
typealias BatchLoadCallback = MultiAdLoadCallback
typealias AdPriorityComparator = AdUnitPriorityComparatorN<com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto>
typealias AdUnitPredicate = AdPriorityMatcher

/** The format controller under the name the preload helpers use. */
typealias AdSourceProvider = AdController

/** The per-format load callback under the loader package. */
typealias AdLoadCallback = com.google.ik_sdk.listener.AdLoadCallback
