/*
 * Pairs a nearby place name with an Int icon value.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class NearbyLocationModel(
    val name: String,
    val icon: Int
)
