/*
 * Runs SavePurchaseHistory for the given key on Dispatchers.IO and suspends the caller until it
 * finishes.
 */
package com.google.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lambda that runs the FetchDataTask on Dispatchers.IO. */
internal class FetchDataLambda(
    private val key: String
) {
    suspend operator fun invoke() {
        val repository = DataRepository
        withContext(Dispatchers.IO) {
            SavePurchaseHistory(key)()
        }
    }
}
