/*
 * Provides a composable sample that stacks the star, label and count rating variants in a column.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object RatingComposables {
    // Sample content showing the rating variants, each followed by a separator.
    val ratingLambda: @Composable () -> Unit = {
        Column {
            ratingStar(rating = 3, maxRating = 5, onClick = {})

            ratingStarPreview()
            // Only the label variant is given a null onClick; the star and count variants get
            // no-op handlers.
            ratingLabel(rating = 6, maxRating = 4, onClick = null)

            ratingStarPreview()
            ratingCount(rating = -1, maxRating = 6, onClick = {})

            ratingStarPreview()
        }
    }
}
