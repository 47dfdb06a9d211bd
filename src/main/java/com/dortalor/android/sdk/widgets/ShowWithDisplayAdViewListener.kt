package com.dortalor.android.sdk.widgets

/** The show listener a native loader's showWithDisplayAdView takes, under the name NativeShowListenerAdapter imports. */
typealias ShowWithDisplayAdViewListener = com.google.ik_sdk.listener.AdShowListener2
