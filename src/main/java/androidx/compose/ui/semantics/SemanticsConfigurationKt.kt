/*
 * Reads a semantics property as a nullable value, giving null when the configuration lacks the
 * key.
 */
@file:JvmName("SemanticsConfigurationKt")

package androidx.compose.ui.semantics

import android.annotation.SuppressLint

@Suppress("NOTHING_TO_INLINE")
@SuppressLint("UnknownNullness")
inline fun <T> SemanticsConfiguration.getOrNull(key: SemanticsPropertyKey<T>): T? =
    getOrElseNullable(key) { null }
