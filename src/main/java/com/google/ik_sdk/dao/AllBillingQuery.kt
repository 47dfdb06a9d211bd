/*
 * Reads every stored user billing row, giving an empty list if the DAO call throws or returns
 * null.
 */
package com.google.ik_sdk.dao

import kotlinx.coroutines.CoroutineScope

class AllBillingQuery(private val scope: CoroutineScope, private val repository: AdConfigRepository) {
    suspend operator fun invoke() =
        runCatching { repository.dao.getAllUserBilling() }.getOrNull() ?: emptyList()
}
