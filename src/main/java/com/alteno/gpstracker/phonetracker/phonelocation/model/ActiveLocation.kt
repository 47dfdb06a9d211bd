package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

/** A friend's last known position, as the backend sends it (`currentLocation`). */
@Keep
data class ActiveLocation(val latitude: Double, val longitude: Double)
