@file:JvmName("z_2")

package io.ktor.util

/**
 * Innermost cause in the chain, or the throwable itself when it has no cause
 */
internal val Throwable.rootCause: Throwable?
    get() {
        var e: Throwable? = this
        // Stops at the first throwable with no cause, so a non-null receiver never yields null.
        while (e?.cause != null) {
            e = e.cause
        }
        return e
    }
