package androidx.compose.animation

/**
 * Transition made of optional fade, slide, size change and scale parts.
 */
sealed class e_2 {

    /**
     * Returns a new [e_2] combining `this` and [exit]. Each part is taken from `this`
     * when set, otherwise from [exit].
     */
    operator fun plus(
        exit: e_2
    ): e_2 {
        // Parts set on this win. With slide A here and slide B on exit, the result has A, and a +
        // None equals a.
        return f_2(
            p_2(
                fade = data.fade ?: exit.data.fade,
                slide = data.slide ?: exit.data.slide,
                changeSize = data.changeSize ?: exit.data.changeSize,
                scale = data.scale ?: exit.data.scale
            )
        )
    }

    /**
     * Equality compares only the parts, so two separately built transitions with equal parts are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is e_2 && other.data == data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    companion object {
        /**
         * [None] is a transition with none of its parts set.
         */
        val None: e_2 =
            f_2(p_2())
    }

    internal abstract val data: p_2
}
