package com.google.ik_sdk.core

import notification.HyperConfig

object TrackEventNames {
    /**
     * Evaluated once at object init; a failing hyper check picks the fcm name.
     */
    private val eventName = if (runCatching { HyperConfig.activeHyper() }.getOrNull() == true) "ik_hyper_track" else "ik_feature_fcm_track"

    fun getEventName(): String = eventName
}
