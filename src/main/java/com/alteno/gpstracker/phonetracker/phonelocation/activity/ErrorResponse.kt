package com.alteno.gpstracker.phonetracker.phonelocation.activity

import androidx.annotation.Keep

/** The body of a failed backend call: `{"message": ...}`. */
@Keep
data class ErrorResponse(val message: String? = null)
