package app.math2

import app.mathutil.MathKt

object Interpolation {

    /**
     * Linearly interpolates between two values.
     *
     * @param start The starting value.
     * @param stop The ending value.
     * @param fraction The fraction to interpolate by.
     * @return The interpolated value.
     */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // Fraction 0 returns start and 1 returns stop exactly; values outside 0..1 extrapolate.
        // Example: lerp(2f, 6f, 0.5f) is 4f.
        return start * (1 - fraction) + stop * fraction
    }

    /**
     * Linearly interpolates between two integer values.
     *
     * @param start The starting value.
     * @param stop The ending value.
     * @param fraction The fraction to interpolate by.
     * @return The interpolated value as an integer.
     */
    @JvmStatic
    fun lerp(start: Int, stop: Int, fraction: Float): Int {
        // Only the offset from start is scaled and rounded. Example: lerp(10, 20, 0.26f) scales 10
        // to 2.6, rounds to 3 and returns 13.
        return MathKt.roundToInt((stop - start).toDouble() * fraction) + start
    }

    /**
     * Linearly interpolates between two long values.
     *
     * @param start The starting value.
     * @param stop The ending value.
     * @param fraction The fraction to interpolate by.
     * @return The interpolated value as a long.
     */
    @JvmStatic
    fun lerp(start: Long, stop: Long, fraction: Float): Long {
        // Same rounding rule as the Int overload, using a Long result.
        return MathKt.roundToLong((stop - start).toDouble() * fraction) + start
    }
}
