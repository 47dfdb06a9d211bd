/*
 * Concrete c_2 wrapping the p_2 that plus, equals and hashCode read.
 */
package androidx.compose.animation

internal class d_2(override val data: p_2) : c_2()
