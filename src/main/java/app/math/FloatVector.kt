package app.math

import kotlin.math.sqrt

class FloatVector(val length: Int) {
    /**
     * Every element starts at 0.0f.
     */
    val elements: Array<Float> = Array(length) { 0.0f }


    /**
     * Returns the element at the index passed to it by the caller
     *
     * @param index where value at shall be grabbed
     * @return de-referenced value from the array
     */
    operator fun get(index: Int): Float {
        return elements[index]
    }

    /**
     * Sets the element at the index the caller provides
     *
     * @param index the element you want to change the value of
     * @param value the value you want to replace the new value with
     */
    operator fun set(index: Int, value: Float) {
        elements[index] = value
    }

    /**
     * Returns the dot product of this vector and v
     *     this_1 * v_1   +   this_2 * v_2   + ... + this_n * v_n
     *
     * @param v vector currently be multiplied against
     *
     * @return total calculated value of the sum
     */
    operator fun times(v: FloatVector): Float {
        var sum = 0.0f
        // Only this vector's length is iterated. v must be at least that long or indexing throws,
        // and any extra elements of v are ignored.
        for (i in 0 until length) {
            sum += this[i] * v[i]
        }
        return sum
    }

    /**
     * Returns the Euclidean length of this vector (square root of its dot product with itself)
     *
     * @return magnitude of this vector
     */
    fun norm(): Float {
        // For elements (3, 4), this * this is 25, so the norm is 5. A zero-length vector gives 0.
        return sqrt(this * this)
    }
}
