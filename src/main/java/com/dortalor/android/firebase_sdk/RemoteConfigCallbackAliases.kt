package com.dortalor.android.firebase_sdk

/** The fetch-result callback of IKFirebaseRemote under the other names its listeners implement. */
typealias IKRemoteConfigCallback = RemoteConfigCallback
typealias RemoteConfigListener = RemoteConfigCallback
