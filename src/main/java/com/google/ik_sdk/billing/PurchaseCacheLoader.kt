package com.google.ik_sdk.billing

import android.text.TextUtils
import com.google.ik_sdk.storage.GetBillStringPref
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the stored purchase records into PurchaseCache.purchases and then
 * reads the stored version value into PurchaseCache.cachedData.
 *
 * Records are separated by "#####" and their fields by ">>>>>"; a record
 * that cannot be parsed is skipped. The map is filled while holding
 * PurchaseCache.mutex.
 */
internal class PurchaseCacheLoader(
    private val repository: PurchaseCache
) {
    suspend operator fun invoke(): Unit {
        // --- 1. Read the stored records string ---
        val key = repository.getPrefsKey()
        val defaultValue = ""
        // A missing key yields "", which splits to [""]; dropLastWhile empties that, so no records
        // load.
        val rawDrop = withContext(Dispatchers.IO) {
            GetBillStringPref(key, defaultValue)()
        }

        // --- split into individual records ---
        val fullStrArr = rawDrop.split(Pattern.quote("#####").toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // --- 2. Populate in-memory map under the lock ---
        repository.mutex.withLock {
            for (record in fullStrArr) {
                // Empty records from separators such as "a##########b" are skipped.
                if (TextUtils.isEmpty(record)) continue
                else {
                    val recordArr = record.split(Pattern.quote(">>>>>").toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A record like ">>>>>" splits to an empty array, so recordArr[0] throws;
                    // runCatching skips it. Missing fields 1 to 3 become null, and a repeated id
                    // keeps the later record.
                    runCatching {
                        repository.purchases[recordArr[0]] =
                            PurchaseInfo(
                            recordArr.getOrNull(1),
                            recordArr.getOrNull(2),
                            recordArr.getOrNull(3)
                        )
                    }
                }
            }

            // --- 3. Read the stored version value ---
            val versionKey = repository.getVersionKey()
            // Read while the mutex is still held, so anyone taking the lock sees purchases and
            // cachedData together; "0" when never stored.
            val persisted = withContext(Dispatchers.IO) {
                GetBillStringPref(versionKey, "0")()
            }
            repository.cachedData = persisted
        }
    }
}
