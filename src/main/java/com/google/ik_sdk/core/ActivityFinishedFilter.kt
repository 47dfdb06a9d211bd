/*
 * Accepts an entry whose value is null or a destroyed or finishing activity.
 */
package com.google.ik_sdk.core

import android.app.Activity

object ActivityFinishedFilter : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = entry.value == null || ((entry.value as Activity?)?.let { act -> act.isDestroyed || act.isFinishing } ?: false)
}
