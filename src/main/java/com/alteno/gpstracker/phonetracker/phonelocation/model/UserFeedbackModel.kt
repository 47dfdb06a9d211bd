/*
 * Records one feedback entry: a date and four question texts, each stored beside its answer.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class UserFeedbackModel(
    val date: Date,
    val question1: String,
    val qanswer1: String,
    val question2: String,
    val qanswer2: String,
    val question3: String,
    val qanswer3: String,

    val question4: String,
    val qanswer4: String,

    )
