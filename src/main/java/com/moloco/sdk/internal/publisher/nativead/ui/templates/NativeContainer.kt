/*
 * Draws the white frame shared by native ads. A column becomes clickable only when onClick is
 * given. An optional 20dp top row holds the sponsor label and the privacy button. The caller's
 * content follows, and it is told whether that row was drawn.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.Privacy
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorLabel
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNonNull

internal val whiteColor = Color.White

@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    showSponsor: Boolean,
    onPrivacyClick: (() -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable (ColumnScope.(showSponsorOrPrivacy: Boolean) -> Unit)
) {
    // Privacy shows exactly when a privacy callback exists, with no separate flag for it.
    val showPrivacy = onPrivacyClick != null
    // With both false, no top row is drawn and the content starts at the column's top.
    val topRow = showSponsor || showPrivacy
    // IntrinsicSize.Max makes the column as wide as its widest child's maximum intrinsic width.
    Column(
        modifier = modifier
            .background(whiteColor)
            .clickableIfNonNull(onClick)
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        if (topRow) {
            Row(
                modifier = Modifier.height(20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                if (showSponsor) {
                    SponsorLabel(
                        modifier = Modifier.padding(start = 1.dp, top = 1.dp)
                    )
                }
                if (onPrivacyClick != null) {
                    // The spacer takes all leftover row width, which pushes Privacy to the far end
                    // whether or not the sponsor label is present.
                    Spacer(Modifier.weight(1f))
                    Privacy(onClick = onPrivacyClick)
                }
            }
        }
        // The flag is true whenever the sponsor label or Privacy shows, so the content can adapt
        // to the row above it.
        content(topRow)
    }
}

@Preview(showBackground = true)
@Composable
internal fun NativeContainerPreview() {
    MaterialTheme {
        NativeContainer(
            modifier = Modifier.fillMaxSize(),
            showSponsor = true,
            onPrivacyClick = {}, onClick = {}
        ) { _ ->
        }
    }
}
