/*
 * Holds a Context and derives a per-package cache preferences key from it.
 */
package com.google.ik_sdk.billing

import android.content.Context

internal abstract class BaseBillingContext(
    val context: Context
) {
    val preferencesBaseKey: String
        get() = "ik_bl_data_local_${context.packageName}_cache"
}
