/*
 * Implements AnimatedVisibilityScope around a replaceable EnterExitState transition.
 */
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.mutableStateOf
import unit.IntSize

internal class b_2(
    override var transition: Transition<EnterExitState>
) : AnimatedVisibilityScope {
    /**
     * Compose state, starting at IntSize.Zero until written.
     */
    internal val targetSize = mutableStateOf(IntSize.Zero)
}
