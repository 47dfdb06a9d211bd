/*
 * Lays out a compact native ad in Compose: an icon on the left, then a column with the title on
 * top and, below it, a row that pairs the sponsor text and rating with a call-to-action button.
 * All text, image path and click callbacks come from one NativeSmallData, and the optional
 * subtitle and rating are drawn only when they are present. The whole layout is wrapped in
 * NativeContainer. NativeContainer is given whether a subtitle exists and two callbacks, and it
 * passes back a showSubtitle flag that sets the row's top padding.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.CTASmall
import com.moloco.sdk.internal.publisher.nativead.ui.IconImage
import com.moloco.sdk.internal.publisher.nativead.ui.NativeRating
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.TitleSmall

private val horizontalPadding = 14.dp
/**
 * Always applied at the bottom of the outer row, and at the top only when showSubtitle is false.
 */
private val verticalPadding = 18.dp
/**
 * Used as start padding, not top padding. It is the gap between the icon and the text column, and
 * between the text column and the button.
 */
private val topPadding = 10.dp

@Composable
internal fun NativeSmall(
    modifier: Modifier = Modifier,
    data: NativeSmallData
) {
    // hasSubtitle comes from whether data.subtitle is non-null. The showSubtitle value handed back
    // picks the top padding: false gives 18dp top and 18dp bottom, and true gives 0dp top and 18dp
    // bottom.
    NativeContainer(
        modifier = modifier,
        hasSubtitle = data.subtitle != null,
        onSubtitleClick = data.onSubtitleClick,
        onTitleClick = data.onTitleClick
    ) { showSubtitle ->
        Row(
            Modifier
                .padding(
                    start = spacing,
                    top = if (showSubtitle) 0.dp else verticalPadding,
                    end = spacing,
                    bottom = verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconImage(
                image = data.icon.uri,
                onClick = data.icon.onClick,
            )
            Column(
                modifier = Modifier
                    .padding(
                        start = topPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleSmall(
                    text = data.title.text,
                    onClick = data.title.onClick,
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives this column the width left over once the unweighted CTA has
                    // been measured. The button keeps its own width, and the sponsor text and
                    // rating get only the remaining space.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Skipped entirely when subtitle is null, so the rating then sits directly
                        // under the title.
                        data.subtitle?.let { sponsor ->
                            SponsorTextSmall(
                                text = sponsor.text,
                                onClick = sponsor.onClick,
                            )
                        }
                        // toInt truncates the Float score toward zero, so 4.7 is shown as 4 and
                        // 0.9 as 0. The count is passed through unchanged.
                        data.rating?.let { rating ->
                            NativeRating(
                                rating = rating.score.toInt(),
                                count = rating.count,
                                onClick = rating.onClick,
                            )
                        }
                    }
                    // Placed after the weighted column, so it sits at the trailing edge of the
                    // row.
                    CTASmall(
                        modifier = Modifier
                            .padding(
                                start = topPadding,
                            ),
                        text = data.cta.text,
                        onClick = data.cta.onClick
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview with every optional part filled in, including subtitle, rating and both
 * container callbacks, shown full width inside MaterialTheme.
 */
@Preview(showBackground = true)
@Composable
private fun NativeSmallPreview() {
    MaterialTheme {
        NativeSmall(
            modifier = Modifier.fillMaxWidth(),
            data = NativeSmallData(
                title = NativeSmallData.Title2(
                    text = "Native small title",
                    onClick = { /* Callback */ }
                ),
                icon = NativeSmallData.Icon(
                    uri = sampleIconAssetPath,
                    onClick = { /* Callback */ }
                ),
                cta = NativeSmallData.CallToAction(
                    text = "Install",
                    onClick = { /* Callback */ }
                ),
                subtitle = NativeSmallData.Title2(
                    text = "Sponsor",
                    onClick = { /* Callback */ }
                ),
                rating = NativeSmallData.Rating(
                    score = 4.0f,
                    count = 928157,
                    onClick = { /* Callback */ }
                ),
                onSubtitleClick = { /* Callback */ },
                onTitleClick = { /* Callback */ }
            )
        )
    }
}
