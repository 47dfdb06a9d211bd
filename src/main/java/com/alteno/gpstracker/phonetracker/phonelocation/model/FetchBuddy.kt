/*
 * Holds one friend's code, name, Firebase token, tracking flags and chat summary; activeLocation
 * and nickName are body properties, so equals, hashCode and copy ignore them.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class FetchBuddy(
    @JvmField val friendCode: String,
    @JvmField var friendName: String,
    @JvmField var firebaseToken: String,
    @JvmField var isTracking: Boolean,
    var myTracking: Boolean,
    var lastMessage: String,
    var messageSenderCode: String,
    val chatEnterTime: String,
    var unrealMessageCount: Int = 0
) {
    @JvmField
    var activeLocation: ActiveLocation? = null

    @JvmField
    var nickName: String? = null

    fun getFriendCode() = friendCode
    fun getFriendName() = friendName
    fun setFriendName(name: String) { friendName = name }
    fun getFirebaseToken() = firebaseToken
    fun isTracking() = isTracking
    fun getActiveLocation() = activeLocation
    fun getNickName() = nickName
}
