/*
 * Lays out the medium native ad template, stacking three parts top to bottom inside
 * NativeContainer: a header row, then a slot filled by the caller, then the call-to-action. The
 * header holds the icon, the title, an optional subtitle and an optional rating. The video
 * template fills the slot and reuses the shared padding.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.CTAMedium
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageMedium
import com.moloco.sdk.internal.publisher.nativead.ui.NativeRating
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextMedium
import com.moloco.sdk.internal.publisher.nativead.ui.TitleMedium

// Horizontal padding shared by the medium templates.
internal val padding = 19.dp

/**
 * The header and CTA come from data and the middle is left to content, which runs with a
 * ColumnScope receiver so it can use weight to fill the height left between header and CTA.
 */
@Composable
internal fun NativeMedium(
    modifier: Modifier = Modifier,
    data: NativeSmallData,
    content: @Composable ColumnScope.() -> Unit,
) {
    // NativeContainer learns whether a subtitle exists and gets the title and subtitle click
    // handlers; it hands back isIconVisible, which sets the row's top padding to 0dp when the icon
    // shows and to 16dp when it does not.
    NativeContainer(
        modifier = modifier,
        isSubtitleVisible = data.subtitle != null,
        onSubTitleClick = data.onSubtitleClick,
        onTitleClick = data.onTitleClick,
    ) { isIconVisible ->
        // Icon, title and subtitle
        Row(
            Modifier.padding(
                start = padding,
                top = if (isIconVisible) 0.dp else 16.dp,
                end = padding
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            IconImageMedium(uri = data.icon.uri, onClick = data.icon.onClick)

            // The text column sits 8dp right of the icon, and the subtitle and rating lines appear
            // only when their data is non-null.
            Column(
                Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                TitleMedium(text = data.title.text, onClick = data.title.onClick)

                // SubTitle
                data.subtitle?.let {
                    SponsorTextMedium(text = it.text, onClick = it.onClick)
                }

                // Rating
                data.rating?.let {
                    NativeRating(rating = it.score.toInt(), count = it.count, onClick = it.onClick)
                }
            }
        }

        // Content
        content()

        // CTA
        CTAMedium(text = data.cta.text, onClick = data.cta.onClick)
    }
}

@Preview
@Composable
private fun NativeMediumPreview() {
    MaterialTheme {
        // Renders previewData with an empty slot, so only the header and CTA show.
        NativeMedium(data = previewData) {}
    }
}
