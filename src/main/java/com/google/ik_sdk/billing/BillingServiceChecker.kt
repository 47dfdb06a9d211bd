/*
 * Reports whether the device resolves any service for the in-app billing bind intent limited to
 * the com.android.vending package.
 */
package com.google.ik_sdk.billing

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

internal object BillingServiceChecker {
    fun isBillingAvailable(context: Context): Boolean {
        val pm = context.packageManager
        val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
            setPackage("com.android.vending")
        }

        val resolveInfoList: List<ResolveInfo?> =
            try {
                // An exception from the package manager query is treated as an empty result, so
                // the method returns false instead of throwing.
                pm.queryIntentServices(serviceIntent, 0)
            } catch (_: Exception) {
                emptyList()
            }

        return resolveInfoList.isNotEmpty()
    }
}
