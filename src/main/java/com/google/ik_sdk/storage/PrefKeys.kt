package com.google.ik_sdk.storage

/**
 * Both helpers are identity mappings, so stored keys equal the caller's key.
 */
object PrefKeys {
    /**
     * Returns the key unchanged.
     */
    fun rawKey(key: String): String = key

    /**
     * Returns the key unchanged.
     */
    fun plainKey(key: String): String = key
}
