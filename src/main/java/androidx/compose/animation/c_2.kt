package androidx.compose.animation

/**
 * Transition made of optional fade, slide, size change and scale parts.
 */
sealed class c_2 {

    /**
     * Returns a new [c_2] combining `this` and [enter]. Each part is taken from `this`
     * when set, otherwise from [enter].
     */
    operator fun plus(
        enter: c_2
    ): c_2 {
        // Parts set on this win. With fade A here and fade B on enter, the result has A, and a +
        // None equals a.
        return d_2(
            p_2(
                fade = data.fade ?: enter.data.fade,
                slide = data.slide ?: enter.data.slide,
                changeSize = data.changeSize ?: enter.data.changeSize,
                scale = data.scale ?: enter.data.scale
            )
        )
    }

    /**
     * Equality compares only the parts, so two separately built transitions with equal parts are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is c_2 && other.data == data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    companion object {
        /**
         * [None] is a transition with none of its parts set.
         */
        val None: c_2 =
            d_2(p_2())
    }

    internal abstract val data: p_2
}
