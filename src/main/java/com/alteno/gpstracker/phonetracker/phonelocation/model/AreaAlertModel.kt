/*
 * Holds one alert zone: id, name, centre coordinates, radius, creation time and a notification
 * flag.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class AreaAlertModel(
    val zoneId : String? = "",
    var zoneName : String? = "",
    var zoneLat : Double? = 0.0,
    var zoneLng : Double? = 0.0,
    var zoneRadios : Double? = 0.0,
    val timestamp: Long? = System.currentTimeMillis(),
    val isNotificationOn : Boolean? = true,
) {
    /**
     * Mirrors isNotificationOn, including null.
     */
    val zoneNotification get() = isNotificationOn
}
