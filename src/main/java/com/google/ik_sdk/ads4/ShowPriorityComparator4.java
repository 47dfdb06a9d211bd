/*
 * Supplies a comparator that sorts IKAdapterDto objects by descending show priority.
 */
package com.google.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ShowPriorityComparator4 implements Comparator {
    // Orders adapters by show priority, highest first.
    @Override
    public final int compare(Object a, Object b) {
        // Arguments are swapped: for a=1, b=4 it returns compareValues(4, 1) > 0, so b sorts
        // first.
        return ComparisonsKt.compareValues(((IKAdapterDto) b).getShowPriority(), ((IKAdapterDto) a).getShowPriority());
    }
}
