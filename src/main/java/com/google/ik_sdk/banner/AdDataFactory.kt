/*
 * Supplies a new AdDataStore on every invoke, as a no-argument factory.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.ads5.AdDataStore

internal object AdDataFactory : () -> AdDataStore {
    override fun invoke() = AdDataStore()
}
