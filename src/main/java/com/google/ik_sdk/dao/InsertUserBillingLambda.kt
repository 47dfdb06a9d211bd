/*
 * Replaces all stored user billing entries with the given list through the DAO, returning any
 * failure as a Result.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertUserBillingLambda(
    private val repository: AdConfigRepository,
    private val items: ArrayList<UserBillingDetail>
) {

    // Clears the stored entries, then inserts the new ones.
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // The delete finishes before the insert starts; if it throws, the insert is skipped.
        withContext(Dispatchers.IO) {
            repository.dao.deleteAllUserBilling()
        }
        repository.dao.insertAllUserBilling(items)
    }
}
