package com.dortalor.android.sdk.core.fcm

/** The SDK's FCM service base under the name the app extends. */
typealias BaseIkFirebaseMessagingService = IkmCoreFMService
