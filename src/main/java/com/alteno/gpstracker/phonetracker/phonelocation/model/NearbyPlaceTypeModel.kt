/*
 * Groups a mutable list of nearby places under one category name.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class NearbyPlaceTypeModel(
    val categoryName: String,
    val placeList: MutableList<NearbyLocationModel>
)
