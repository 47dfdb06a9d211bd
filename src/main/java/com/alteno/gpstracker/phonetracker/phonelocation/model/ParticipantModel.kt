/*
 * Holds one member's code, display name and latitude/longitude as plain values.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

data class ParticipantModel(
    val memberCode: String,
    val memberName: String,
    val memberLat: Double,
    val memberLng: Double,

    )
