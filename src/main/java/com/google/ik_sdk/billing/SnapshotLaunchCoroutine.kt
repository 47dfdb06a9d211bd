/*
 * Saves the PurchaseCache purchases to preferences on the IO dispatcher. Entries are copied into
 * strings under the cache mutex, then joined with ##### and written after the lock is released.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.google.ik_sdk.storage.setBillString
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SnapshotLaunchCoroutine(
    private val manager: PurchaseCache
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val mutex = manager.mutex
            val snapshot = ArrayList<String>()
            mutex.withLock {
                // Each entry has the form key>>>>>responseData>>>>>signature>>>>>productType; a
                // null value writes null into those three fields.
                manager.purchases.forEach { (key, value) ->
                    snapshot.add(
                        "$key>>>>>${value?.responseData}>>>>>${value?.signature}>>>>>${value?.productType}"
                    )
                }
            }
            setBillString(manager.getPrefsKey(), TextUtils.join("#####", snapshot))
            // The current epoch millis, stored as text, become the saved version stamp.
            manager.cachedData = Date().time.toString()
            setBillString(manager.getVersionKey(), manager.cachedData)
        }
    }
}
