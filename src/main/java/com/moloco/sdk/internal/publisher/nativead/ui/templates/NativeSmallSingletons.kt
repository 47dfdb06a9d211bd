/*
 * Renders a preview of the small native template in a fixed 320×100 dp box. The public `content`
 * lambda forwards through the private Content to NativeSmallPreview.Content, which builds sample
 * data and calls NativeSmall. Unlike the medium video preview, it uses no visibility tracker and
 * no video model.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal object NativeSmallSingletons {
    val content: @Composable () -> Unit =
        {
            Content()
        }

    @Composable private fun Content() {
        NativeSmallPreview.Content()
    }

    internal object NativeSmallPreview {

        @Composable
        fun Content() {
            // The fixed size overrides whatever constraints the parent would give.
            val modifier = Modifier.size(320.dp, 100.dp)
            // The data is not remembered, so each recomposition of Content builds a new
            // NativeSmallData.
            val data = SampleData()

            NativeSmall(
                modifier,
                data
            )
        }

        /**
         * All click callbacks are empty lambdas, so interactions here do nothing.
         */
        private fun SampleData(): NativeSmallData {
            // The icon address and text are the same as in the medium video preview.
            return NativeSmallData(
                icon = NativeSmallData.Icon(
                    "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                ) {},
                title = NativeSmallData.Title2(
                    "Bubble Pop! Puzzle Game Legend"
                ) {},
                subtitle = NativeSmallData.Title2(
                    "Example Studio"
                ) {},
                rating = NativeSmallData.Rating(
                    4.0f,
                    5
                ) {},
                cta = NativeSmallData.CallToAction(
                    "Download Now",
                ) {},
                onSubtitleClick = {},
                onTitleClick = {}
            )
        }
    }
}
