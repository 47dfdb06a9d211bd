/*
 * Orders IKAdapterDto elements by show priority, highest first.
 */
package com.google.ik_sdk.interstitial;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdapterShowPriorityComparatorP<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Passing the second argument first reverses the order, so priorities 1, 5, 3 sort to 5,
        // 3, 1; a null priority sorts last.
        return ComparisonsKt.compareValues(((IKAdapterDto) t2).getShowPriority(), ((IKAdapterDto) t).getShowPriority());
    }
}
