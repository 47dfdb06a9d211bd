/*
 * Plain holder pairing lists of n_2.b_2 counts and n_2.d_2 timers.
 */
package com.moloco.sdk.acm.http

import com.moloco.sdk.n_2

internal class d_2(
    val counts: List<n_2.b_2>,
    val timers: List<n_2.d_2>
)
