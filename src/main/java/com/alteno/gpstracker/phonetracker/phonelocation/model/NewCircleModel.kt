/*
 * Describes a circle by name, code, admin code and member list, plus a creation time; every field
 * has a default.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class NewCircleModel(
    val circleName: String? = "",
    val circleCode: String? = "",
    val circleAdminCode: String? = "",
    val circleMember: ArrayList<String>? = arrayListOf(),
    val timeStamp: Long = System.currentTimeMillis(),
)
