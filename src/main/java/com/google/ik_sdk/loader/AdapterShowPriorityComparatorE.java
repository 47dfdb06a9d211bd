/*
 * Sorts IKAdapterDto elements so larger show priorities come first.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdapterShowPriorityComparatorE<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The swapped arguments reverse natural order: priority 10 precedes 3. Kotlin's
        // compareValues treats null as smallest, placing it last.
        return ComparisonsKt.compareValues(((IKAdapterDto) t2).getShowPriority(), ((IKAdapterDto) t).getShowPriority());
    }
}
