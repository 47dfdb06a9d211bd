/*
 * Immutable holder for four values of independent types, compared field by field.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
