/*
 * Calls onAdLoaded on the listener stored under key, then removes that entry.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdController

class NotifyLoaded(val manager: AdController, val key: String) {
    suspend operator fun invoke() {
        manager.loadAdListener[key]?.onAdLoaded()
        manager.loadAdListener.remove(key)
    }
}
