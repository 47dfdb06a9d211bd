package com.google.ik_sdk.ads4

/**
 * The app-open controller under the name of the first-ad (FCM/Xiaomi start) path: its callers
 * show the "open" ad through it and count it among the full-screen ads that may be showing.
 */
typealias ChineseDeviceHandler = com.google.ik_sdk.appopen.AppOpenAdController
