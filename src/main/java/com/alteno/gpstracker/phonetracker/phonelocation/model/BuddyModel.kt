/*
 * Holds one contact's name, code, Firebase token, tracking flag and last-seen time, each nullable
 * and defaulted.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class BuddyModel(
    val name: String? = "",
    val code: String? = "",
    val firebaseToken: String? = "",
    val trackingStatus: Boolean? = true,
    val lastSeen : Long? = 0L,
)
