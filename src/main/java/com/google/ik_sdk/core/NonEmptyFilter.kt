/*
 * Keeps non-empty strings; whitespace-only pieces still pass because nothing is trimmed here.
 */
package com.google.ik_sdk.core

object NonEmptyFilter : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotEmpty()
}
