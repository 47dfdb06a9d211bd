/*
 * Builds the medium native ad that shows a large main image. It passes the data to NativeMedium
 * and supplies an AsyncImage, loaded from the main image's uri, as the slot content. The image
 * gets its own click handling only when mainImage.onClick is set.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNonNull

@Composable
internal fun NativeMediumImage(modifier: Modifier = Modifier, data: NativeMediumImageData) {
    NativeMedium(modifier, data) {
        val mainImage = data.mainImage
        // weight(1f) gives the image the space left by the rest of the layout. ContentScale.Fit
        // scales it to fit inside that space without cropping and keeps its aspect ratio.
        AsyncImage(
            model = mainImage.uri,
            contentDescription = "main image",
            modifier = Modifier
                .padding(horizontal = padding, vertical = 11.dp)
                .weight(1f)
                .fillMaxWidth()
                .clickableIfNonNull(mainImage.onClick),
            contentScale = ContentScale.Fit
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun NativeMediumImagePreview() {
    MaterialTheme {
        // The preview uses a 320 by 240 main image and a 50 by 50 icon, and supplies both the
        // optional subtitle and the rating.
        NativeMediumImage(
            data = NativeMediumImageData(
                mainImage = image(width = 320, height = 240),
                title = NativeSmallData.Title2(
                    text = "Example App - Focus & Relax Sounds",
                    isBlackText = true,
                    onClick = {}
                ),
                subtitle = NativeSmallData.Title2(
                    text = "By Example Studio",
                    isBlackText = false,
                    onClick = {}
                ),
                icon = icon(width = 50, height = 50),
                rating = NativeSmallData.Rating(rating = 4.5f),
                cta = NativeSmallData.CallToAction(text = "INSTALL", action = { }),
                onTitleClick = {},
                onSubtitleClick = {}
            )
        )
    }
}
