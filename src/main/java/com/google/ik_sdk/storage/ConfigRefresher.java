/*
 * Lets Java code run a SetBillString coroutine block with two strings on Kotlin's IO dispatcher.
 * It follows the suspend-function calling convention, with the caller's continuation passed as the
 * last argument.
 */
package com.google.ik_sdk.storage;

import com.google.ik_sdk.billing.PurchaseSnapshotSaver;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ConfigRefresher {
    // Runs the work on the IO dispatcher; returns COROUTINE_SUSPENDED while it is still pending.
    public static Object refresh(String str, String str2, PurchaseSnapshotSaver continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SetBillString(str, str2, null), continuation);
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Unit unit = Unit.INSTANCE;
        // When withContext finishes without suspending, its result is dropped and Unit is returned
        // instead.
        return withContext == coroutineSuspended ? withContext : unit;
    }
}
