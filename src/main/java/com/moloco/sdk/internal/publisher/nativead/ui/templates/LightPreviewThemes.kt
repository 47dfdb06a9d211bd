/*
 * Builds a sample native ad with a large image, sized 300 by 250 dp. It uses the same title, body,
 * rating, icon and call-to-action values as the medium preview, plus a separate picture loaded
 * from a remote address.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LightPreviewThemes {

    @Composable
    fun Preview() {
        NativeMediumImage(
            modifier = Modifier.size(300.dp, 250.dp),
            data = NativeMediumImageData(
                title = NativeSmallData.Title2("Bubble Pop! Puzzle Game Legend", onClick = {}),
                body = NativeSmallData.Title2("Example Games", onClick = {}),
                rating = NativeSmallData.Rating(4f, 5, onClick = {}),
                icon = NativeSmallData.Icon(url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s", onClick = {}),
                image = NativeSmallData.Icon(url = "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png", onClick = {}),
                rightContent = NativeSmallData.CallToAction("Download Now", {}),
                onClick = {},
                info = {}
            ),
        )
    }
}
