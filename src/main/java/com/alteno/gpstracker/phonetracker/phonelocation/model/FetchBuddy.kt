package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

/**
 * Only constructor fields count in equals, hashCode and copy; activeLocation and nickName never
 * do.
 */
@Keep
data class FetchBuddy(
    val friendCode: String,
    var friendName: String,
    var firebaseToken: String,
    var isTracking: Boolean,
    var myTracking: Boolean,
    var lastMessage: String,
    var messageSenderCode: String,
    val chatEnterTime: String,
    var unrealMessageCount: Int = 0
) {
    var activeLocation: ActiveLocation? = null

    var nickName: String? = null
}
