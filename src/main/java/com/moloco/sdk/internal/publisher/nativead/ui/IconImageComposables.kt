/*
 * Holds a composable sample that stacks the small and medium icon image variants vertically, both
 * loading the same image URL.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object IconImageComposables {
    // Sample content showing both icon image variants in a column.
    val iconImage: @Composable () -> Unit = {
        Column {
            // The small variant gets a no-op click handler, while the medium variant below passes
            // null for onClick.
            IconImageSmall(
                url = "https://images.unsplash.com/photo-1526547541286-73a7aaa08f2a?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxleHBsb3JlLWZlZWR8Mnx8fGVufDB8fHx8fA%3D%3D&w=1000&q=80",
                onClick = {},
            )

            IconImageMedium(
                url = "https://images.unsplash.com/photo-1526547541286-73a7aaa08f2a?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxleHBsb3JlLWZlZWR8Mnx8fGVufDB8fHx8fA%3D%3D&w=1000&q=80",
                onClick = null,
            )
        }
    }
}
