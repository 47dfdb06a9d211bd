/*
 * Renders a sample native-ad container with the sponsor label shown, no-op privacy and click
 * handlers, and two placeholder text lines.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DarkPreviewThemes {

    @Composable
    fun Preview() {
        NativeContainer(
            showSponsor = true,
            onPrivacyClick = {},
            onClick = {}
        ) {
            Text("adfd as aass asdsa dasd asasd a ds asd s")
            Text("adfd ")
        }
    }
}
