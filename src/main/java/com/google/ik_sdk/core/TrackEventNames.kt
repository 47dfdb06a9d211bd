package com.google.ik_sdk.core

import notification.HyperConfig

object TrackEventNames {
    /**
     * Evaluated once at object init; a failing hyper check picks the fcm name.
     */
    @JvmField
    val eventName = if (runCatching { HyperConfig.activeHyper() }.getOrNull() == true) "ik_hyper_track" else "ik_feature_fcm_track"

    fun getEventName(): String = eventName

    /** The same name as the lock screen (EVENT_NAME) and the push tracker (AdEventNames.PUSH_DISPLAY) read it. */
    val EVENT_NAME: String get() = eventName
    val PUSH_DISPLAY: String get() = eventName
}
