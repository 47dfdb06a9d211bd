package com.google.ik_sdk.core

/**
 * The splash screen that the SDK's push notifications open, as the push handler last resolved it
 * (activityClass) and the notification screen reads it back (launchClass); both keep it in
 * NotificationIconResolver.clazz.
 */
object SplashActivityHolder {
    var activityClass: Class<*>?
        get() = NotificationIconResolver.clazz
        set(value) {
            NotificationIconResolver.clazz = value
        }

    var launchClass: Class<*>?
        get() = activityClass
        set(value) {
            activityClass = value
        }
}
