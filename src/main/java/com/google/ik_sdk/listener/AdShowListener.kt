/*
 * Declares a show flow's callbacks: a suspended wait for the result, plus failure, dismissal and
 * progress.
 */
package com.google.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface AdShowListener {
    suspend fun awaitAdResult(showPriority: Int): Any?

    fun onAdShowFail(error: IKAdError)

    fun onAdDismiss()

    fun onAdProgress(progress: Int)
}
