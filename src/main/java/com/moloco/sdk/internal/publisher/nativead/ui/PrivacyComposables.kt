package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object PrivacyComposables {
    // Sample content showing the privacy element on a white background.
    val privacyLambda: @Composable () -> Unit = {
        Box(Modifier.background(Color.White)) {
            // The trailing lambda is empty, so this sample does nothing with whatever is passed
            // through it.
            Privacy {}
        }
    }
}
