/*
 * Wraps composable content in a new ComposeView under MaterialTheme and hands it a fill-max-size
 * modifier so the content can fill its host.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

internal fun createComposeView(
    context: Context,
    content: @Composable (Modifier) -> Unit
): ComposeView {
    return ComposeView(context).also {
        it.setContent {
            MaterialTheme {
                // The content decides where to apply this modifier, and if it ignores it the
                // full-size sizing is lost.
                content(Modifier.fillMaxSize())
            }
        }
    }
}
