/*
 * Draws the privacy icon for native ads at a fixed size with its own colors and a click callback;
 * a preview shows it inside MaterialTheme.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.moloco.sdk.R

@Composable
internal fun Privacy(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // requiredSize keeps the icon at 20 dp whatever the parent allows, and Color.Unspecified
    // leaves the drawable untinted.
    Icon(
        painter = painterResource(id = R.drawable.moloco_privacy),
        contentDescription = "privacy",
        modifier = modifier
            .requiredSize(20.dp)
            .clickableIfNonNull(onClick = onClick),
        tint = Color.Unspecified,
    )
}

@Composable
private fun PrivacyPreview() {
    MaterialTheme {
        Privacy(onClick = {})
    }
}
