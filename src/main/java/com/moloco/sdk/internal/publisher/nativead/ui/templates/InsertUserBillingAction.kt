/*
 * Builds a sample medium native ad sized 300 by 250 dp. Title, body, rating, icon and
 * call-to-action button all get fixed sample values, and a single text line is supplied as the
 * extra column content.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object InsertUserBillingAction {

    /**
     * Kept in a field so the same lambda instance is passed on every call of Preview instead of a
     * new one each time.
     */
    private val lambda1: @Composable (ColumnScope.() -> Unit) = { Text("content") }

    @Composable
    fun Preview() {
        // Every click handler here, including the ad-level onClick and info, is an empty lambda,
        // so taps in this preview do nothing.
        NativeMedium(
            modifier = Modifier.size(300.dp, 250.dp),
            data = NativeSmallData(
                title = NativeSmallData.Title2("Bubble Pop! Puzzle Game Legend", onClick = {}),
                body = NativeSmallData.Title2("Example Games", onClick = {}),
                rating = NativeSmallData.Rating(4f, 5, onClick = {}),
                icon = NativeSmallData.Icon(url = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s", onClick = {}),
                rightContent = NativeSmallData.CallToAction("Download Now", {}),
                onClick = {},
                info = {}
            ),
            content = lambda1
        )
    }
}
