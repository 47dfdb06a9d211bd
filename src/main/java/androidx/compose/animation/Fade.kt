/*
 * Holds a fade's alpha and its animation spec, compared by value.
 */
package androidx.compose.animation

import androidx.compose.animation.core.z_2

internal data class Fade(
    val alpha: Float,
    val animationSpec: z_2<Float>
)
