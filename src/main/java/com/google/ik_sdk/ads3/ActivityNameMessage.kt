/*
 * Supplies, on each call, a message naming the held activity; a null activity prints as null.
 */
package com.google.ik_sdk.ads3

import android.app.Activity

class ActivityNameMessage(private val activity: Activity?) : () -> String {
    override fun invoke(): String {
        return "containAdsActivity name=${activity}"
    }
}
