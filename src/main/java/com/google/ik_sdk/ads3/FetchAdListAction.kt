/*
 * Suspending action that reads the common file list from the owner's config repository, and
 * returns null when the owner has no repository.
 */
package com.google.ik_sdk.ads3

internal class FetchAdListAction(
    private val manager: AdLoadOwner
) : suspend () -> List<*>? {

    override suspend operator fun invoke(): List<*>? {
        val updateDao = manager.getConfigRepository() ?: return null
        return updateDao.getCommonFiles()
    }
}
