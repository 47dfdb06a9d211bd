/*
 * Pairs each product kind with a lowercase string tag, read through getValue, and lists the
 * constants as Kotlin EnumEntries.
 */
package com.dortalor.android.sdk.data.dto.pub;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum IKProductType {
    INAPP("inapp"),
    /**
     * The tag differs from the constant name: SUBS gives "subscription", while INAPP gives
     * "inapp".
     */
    SUBS("subscription");

    private static final EnumEntries<IKProductType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<IKProductType> getEntries() {
        return ENTRIES;
    }

    @NotNull
    private final String value;

    IKProductType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
