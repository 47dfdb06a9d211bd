/*
 * Suspend function object that, when run, calls core.checkReload with the value the shared
 * Ref.LongRef holds at that moment. The coroutine scope is not used.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AutoReloadLoop(
    private val core: IKWidgetAdViewCore,
    private val reloadRef: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.checkReload(reloadRef.element)
    }
}
