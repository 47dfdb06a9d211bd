/*
 * Sorts IKAdUnitDto elements in descending ad priority.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdUnitPriorityComparatorQ<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Comparing t2 with t reverses natural order: 5 comes before 2. Null priorities fall to
        // the end.
        return ComparisonsKt.compareValues(((IKAdUnitDto) t2).getAdPriority(), ((IKAdUnitDto) t).getAdPriority());
    }
}
