package app.mathutil

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounding as the interpolation helpers call it: to the nearest integer, halves away from zero. */
object MathKt {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()
}
