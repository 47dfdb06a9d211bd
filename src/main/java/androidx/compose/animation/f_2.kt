/*
 * Concrete e_2 wrapping the p_2 that plus, equals and hashCode read.
 */
package androidx.compose.animation

internal class f_2(override val data: p_2) : e_2()
