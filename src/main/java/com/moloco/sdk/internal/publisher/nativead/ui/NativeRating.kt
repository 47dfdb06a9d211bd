package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

/**
 * Both colours are fully opaque ARGB values, because the leading 0xFF is the alpha channel.
 */
private val filledStarColor = Color(0xFFFFC700)

private val emptyStarColor = Color(0xFFD9D9D9)

/**
 * Rating with a height of 15dp.
 * @param modifier Modifier to be applied to the layout.
 * @param rating Rating to be displayed.
 * @param max Maximum rating.
 * @param onClick Callback to be invoked when the user clicks on the rating.
 */
@Composable
internal fun RatingSmall(
    modifier: Modifier = Modifier,
    rating: Int,
    max: Int,
    onClick: (() -> Unit)?,
) {
    // The fixed height is chained after the caller's modifier, so every star is sized within this
    // 15dp row.
    Rating(modifier = modifier.height(15.dp),
        rating = rating,
        max = max,
        onClick = onClick
    )
}

/**
 * Rating with a height of 12dp.
 * @param modifier Modifier to be applied to the layout.
 * @param rating Rating to be displayed.
 * @param max Maximum rating.
 * @param onClick Callback to be invoked when the user clicks on the rating.
 */
@Composable
internal fun RatingMedium(
    modifier: Modifier = Modifier,
    rating: Int,
    max: Int,
    onClick: (() -> Unit)?,
) {
    Rating(modifier = modifier.height(12.dp),
        rating = rating,
        max = max,
        onClick = onClick
    )
}

/**
 * Draws a row of [max] stars, the first [rating] of them filled.
 * @param modifier Modifier to be applied to the layout.
 * @param rating Rating to be displayed.
 * @param max Maximum rating.
 * @param onClick Callback to be invoked when the user clicks on the rating.
 */
@Composable
private fun Rating(
    modifier: Modifier = Modifier,
    rating: Int,
    max: Int,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier.withClickHandler(onClick),
        verticalAlignment = Alignment.Top
    ) {
        // Stars are numbered from 1, so a max of zero or less draws nothing. A rating above max
        // fills every star, and one of zero or less fills none. For rating 3 and max 5, this draws
        // three filled stars, two empty ones and four 1dp gaps.
        for (i in 1..max) {
            Star(
                filled = i <= rating
            )
            // 1dp gap between neighbouring stars.
            if (i != max) {
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
private fun Star(
    modifier: Modifier = Modifier,
    filled: Boolean,
) {
    Icon(
        painter = painterResource(id = R.drawable.moloco_star),
        contentDescription = "rating star",
        modifier = modifier,
        tint = if (filled) filledStarColor else emptyStarColor
    )
}

@Preview
@Composable
private fun StarPreview() {
    MaterialTheme {
        Star(filled = true)
    }
}

@Composable
private fun SpacerS() {
    Spacer(modifier = Modifier.height(80.dp))
}
