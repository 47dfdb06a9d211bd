/*
 * A suspend block that returns the result of PremiumChecker.instance.check() to whoever awaits it.
 */
package com.google.ik_sdk.core

import kotlinx.coroutines.CoroutineScope

internal class DeferredCheckLambda : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PremiumChecker.instance.check()
    }
}
