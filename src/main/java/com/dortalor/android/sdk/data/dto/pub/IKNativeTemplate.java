/*
 * Declares three layout constants and exposes them through getEntries as a Kotlin EnumEntries list
 * built once from values().
 */
package com.dortalor.android.sdk.data.dto.pub;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IKNativeTemplate {
    NORMAL_LAYOUT,
    EXIT_LAYOUT,
    BANNER_LAYOUT;

    private static final EnumEntries<IKNativeTemplate> ENTRIES = EnumEntriesKt.enumEntries(IKNativeTemplate.values());

    @NotNull
    public static EnumEntries<IKNativeTemplate> getEntries() {
        return ENTRIES;
    }
}
