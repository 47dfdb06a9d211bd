/*
 * Deletes all user billing rows through the repository's dao and turns any thrown exception into a
 * failed Result.
 */
package com.google.ik_sdk.dao

import kotlinx.coroutines.CoroutineScope

class DeleteUserBillingAction(
    private val repository: AdConfigRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return runCatching {
            repository.dao.deleteAllUserBilling()
        }
    }
}
