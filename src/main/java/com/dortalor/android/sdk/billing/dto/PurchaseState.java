package com.dortalor.android.sdk.billing.dto;

import kotlin.enums.EnumEntriesKt;

import ui.EnumEntryList;

public enum PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());
}
