/*
 * Lists four outcomes a purchase can end in, with $ENTRIES built once from values() as Kotlin's
 * EnumEntries.
 */
package com.dortalor.android.sdk.billing.dto;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired;

    private static final EnumEntries<PurchaseState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
