/*
 * Applies an Adjust ID as the user ID in Firebase Analytics, IronSource, an analytics event and
 * stored prefs. requestAdid asks Adjust for the ID and passes a callback that holds the context
 * and the receiving scope. setUserId does the fan-out only while ActivityTracker's shared flag is
 * still false.
 */
package com.google.ik_sdk.core

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.tracking.AnalyticsSender
import com.google.ik_sdk.storage.Prefs
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import tracking.AdjustAdidCallback

class UserIdSetter(private val context: Context) {
    fun CoroutineScope.requestAdid() {
        runCatching {
            Adjust.getAdid(AdjustAdidCallback(context, this@requestAdid))
        }
    }

    companion object {
        fun setUserId(scope: CoroutineScope, context: Context, adjustId: String?) {
            runCatching {
                // This log is sent before the blank check, so it appears on every call.
                FuncHandler.sendHandleFuncAsync("AdjustConfig", AdjustIdNullLog)
                // A null, empty or blank ID returns here without touching the flag, so a later
                // valid ID can still be applied.
                if (adjustId.isNullOrBlank()) return@runCatching

                FuncHandler.sendHandleFuncAsync("AdjustConfig", AdjustIdReadyLog)
                // Only the first caller with a valid ID wins. Later or concurrent calls with other
                // IDs are ignored, because nothing here resets the flag.
                if (ActivityTracker.getUserIdSet().compareAndSet(false, true)) {
                    FirebaseAnalytics.getInstance(context).setUserId(adjustId)
                    IronSource.setUserId(adjustId)
                    // This separate try keeps a failed event from aborting the prefs write and the
                    // final log.
                    try {
                        val bundle = Bundle()
                        bundle.putString("id", adjustId)
                        AnalyticsSender.logEvent("user_id", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runCatching { Prefs.putString("user_id", adjustId) }
                    FuncHandler.sendHandleFuncAsync("AdjustConfig", AdjustIdSetLog(adjustId))
                }
            }
        }
    }
}
