package com.google.ik_sdk.core

/** Set once an activity opens from an SDK feature notification (ik_hp_ntf_from = ik_feature_fcm). */
@Volatile
var isHyperShow: Boolean = false

/** When the last notification-open event was sent; opens are logged at most once every 10 s. */
@Volatile
var lastTimeLogShowSdk: Long = 0L
