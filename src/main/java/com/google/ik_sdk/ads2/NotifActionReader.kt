/*
 * Reads the action label from the extras map under an SDK-supplied key, null on failure.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.core.SDKDataHolder

class NotifActionReader(private val extras: HashMap<String, String>?) {
    fun read(): String? = runCatching {
        extras?.get(SDKDataHolder.FFun.instance.actionKey())
    }.getOrNull()
}
