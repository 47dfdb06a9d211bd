/*
 * Returns the owner repository's common files, or null when the owner has no repository.
 */
package com.google.ik_sdk.ads3

internal suspend fun loadAdList(manager: AdLoadOwner): List<*>? {
    return manager.adConfigRepository()?.getCommonFiles()
}
