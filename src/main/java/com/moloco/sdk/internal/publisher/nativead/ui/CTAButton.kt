/*
 * Renders call-to-action buttons for native ads in two fixed sizes. CTAMedium and CTASmall each
 * choose a size, shape and font size from the private constants, then pass them with the caller's
 * text and click handler to the shared CTA. CTA draws a Material Button with the CTA background
 * colour and a white single-line label.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.ctaBackgroundColor

/**
 * The small variant gets 3dp rounded corners, while the medium variant uses square corners.
 */
private val SmallButtonShape = RoundedCornerShape(3.dp)
private val SmallFontSize = 10.sp
private val MediumButtonShape = RectangleShape
private val MediumFontSize = 12.sp
/**
 * Only horizontal padding is set, giving the label 10dp on each side and no vertical padding
 * inside the fixed heights.
 */
private val ButtonPadding = PaddingValues(
    horizontal = 10.dp,
)

@Composable
internal fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its constraints apply before the full
    // width and 33dp height.
    CTA(
        modifier = modifier
            .fillMaxWidth()
            .height(33.dp),
        shape = MediumButtonShape,
        fontSize = MediumFontSize,
        text = text,
        onClick = onClick,
    )
}

@Composable
internal fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // This is a fixed 94 by 30dp box whatever the label length; CTA keeps the text to one line.
    CTA(
        modifier = modifier
            .size(width = 94.dp, height = 30.dp),
        shape = SmallButtonShape,
        fontSize = SmallFontSize,
        text = text,
        onClick = onClick,
    )
}

@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = ctaBackgroundColor(),
            contentColor = Color.White,
        ),
        shape = shape,
        contentPadding = ButtonPadding,
    ) {
        // Single-line label rendered in semi-bold weight
        NativeAdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.W600,
            fontSize = fontSize,
            onClick = null,
        )
    }
}

@Composable
private fun CTAPreview() = MaterialTheme {
    Column {
        CTASmall(
            text = "Download Now",
        ) { TODO() }
        Spacer(modifier = Modifier.size(10.dp))
        CTAMedium(
            text = "Download Now",
        ) {}
    }
}
