/*
 * Adds a click handler only when one is given; for null, the modifier is returned unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal fun Modifier.clickableIfNonNull(
    onClick: (() -> Unit)?,
) = let { modifier ->
    onClick?.let { nonNullCallback ->
        modifier.clickable(onClick = nonNullCallback)
    } ?: modifier
}
