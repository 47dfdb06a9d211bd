/*
 * Renders native-ad text in Compose with a fixed Inter font family, zero letter spacing and
 * ellipsis truncation, while callers choose color, size, weight, line limit and an optional click
 * handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.moloco.sdk.R

/**
 * Built once and shared by every NativeAdText call; it holds a single regular font resource.
 */
internal val interFontFamily = FontFamily(
    Font(R.font.inter_regular)
)

@Composable
internal fun NativeAdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // With the default maxLines of 1, text wider than the available space stays on one line ending
    // in an ellipsis.
    Text(
        text = text,
        modifier = modifier.clickableIfNonNull(onClick = onClick),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = interFontFamily,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
