package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Triples by the second element descending, then by ad priority descending when the second
 * elements tie.
 */
public final class TriplePriorityComparatorThree implements Comparator {
    public final TripleSecondComparatorThree delegate;

    public TriplePriorityComparatorThree(TripleSecondComparatorThree tripleSecondComparatorThree) {
        this.delegate = tripleSecondComparatorThree;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare = this.delegate.compare(obj, obj2);
        if (iCompare != 0) {
            return iCompare;
        }
        // When a priority is null, it is treated as 0.
        Integer adPriority = ((IKAdUnitDto) ((Triple) obj2).getThird()).getAdPriority();
        if (adPriority == null) {
            adPriority = 0;
        }
        Integer adPriority2 = ((IKAdUnitDto) ((Triple) obj).getThird()).getAdPriority();
        if (adPriority2 == null) {
            adPriority2 = 0;
        }
        // The swapped argument order makes the higher priority come first among ties.
        return ComparisonsKt.compareValues(adPriority, adPriority2);
    }
}
