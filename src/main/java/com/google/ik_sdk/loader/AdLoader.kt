package com.google.ik_sdk.loader

/** The network loader under the name the load-session helpers use. */
typealias AdLoader = AdLoader2

/** The format controller under the name the preload helpers use. */
typealias AdSourceProvider = AdController

/** The per-format load callback under the loader package. */
typealias AdLoadCallback = com.google.ik_sdk.listener.AdLoadCallback
