/*
 * Reports error to the listener stored under key, then removes that entry. If no listener is
 * stored, nothing is called. It runs in the caller's coroutine context.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NotifyLoadFail (
        val manager: AdController,
        val key: String,
        val error: IKAdError
    ) {
        suspend operator fun invoke() {
            manager.loadAdListener[key]?.onAdLoadFail(error)
            manager.loadAdListener.remove(key)
        }
    }
