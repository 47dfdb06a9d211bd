/*
 * Reads a HashMap extra from the activity's launch intent, choosing how to read it by platform
 * level; a missing intent or any read failure yields null.
 */
package com.google.ik_sdk.ads2

import android.os.Build
import com.dortalor.android.sdk.activity.IkmASideC
import compat.IntentExtras
import java.io.Serializable

internal class IntentDataFetcher(private val activity: IkmASideC) {

    suspend fun fetch(): HashMap<*, *>? {
        return activity.intent?.let {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 trở lên
                runCatching {
                    IntentExtras.readHashMapExtra(it)
                }.getOrNull()
            } else {
                @Suppress("DEPRECATION")
                runCatching {
                    // The safe cast turns an extra that is not a map into null instead of
                    // throwing.
                    it.getSerializableExtra("ik_hp_mdt") as? HashMap<*, *>
                }.getOrNull()
            }
            serializable as HashMap<*, *>?
        }
    }

}
