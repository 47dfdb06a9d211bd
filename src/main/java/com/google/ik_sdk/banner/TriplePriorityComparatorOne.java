package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Triples by the second element descending, then breaks ties by the third element's ad
 * priority.
 */
public final class TriplePriorityComparatorOne implements Comparator {
    public final TripleSecondComparatorOne delegate;

    public TriplePriorityComparatorOne(TripleSecondComparatorOne tripleSecondComparatorOne) {
        this.delegate = tripleSecondComparatorOne;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare = this.delegate.compare(obj, obj2);
        if (iCompare != 0) {
            return iCompare;
        }
        // A null priority counts as 0.
        Integer adPriority = ((IKAdUnitDto) ((Triple) obj2).getThird()).getAdPriority();
        if (adPriority == null) {
            adPriority = 0;
        }
        Integer adPriority2 = ((IKAdUnitDto) ((Triple) obj).getThird()).getAdPriority();
        if (adPriority2 == null) {
            adPriority2 = 0;
        }
        // The arguments are swapped again, so higher priority comes first among equal second
        // values.
        return ComparisonsKt.compareValues(adPriority, adPriority2);
    }
}
