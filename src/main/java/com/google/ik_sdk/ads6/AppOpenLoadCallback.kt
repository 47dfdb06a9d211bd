package com.google.ik_sdk.ads6

/** The app-open load callback (ads5.AdRequestCallback) under the name of the load lambda AppOpenLoader. */
typealias AppOpenLoadCallback = com.google.ik_sdk.ads5.AdRequestCallback
