/*
 * Pairs a step label and its guide text with an Int image value.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class NavigatorModel (
    var step: String,
    var guide: String,
    var guideImage: Int
)
