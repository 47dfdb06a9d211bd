package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Triples by the second element descending. Ties fall back to the ad priority of the third
 * element.
 */
public final class TriplePriorityComparatorTwo implements Comparator {
    public final TripleSecondComparatorTwo delegate;

    public TriplePriorityComparatorTwo(TripleSecondComparatorTwo tripleSecondComparatorTwo) {
        this.delegate = tripleSecondComparatorTwo;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare = this.delegate.compare(obj, obj2);
        if (iCompare != 0) {
            return iCompare;
        }
        // A missing priority is treated as 0.
        Integer adPriority = ((IKAdUnitDto) ((Triple) obj2).getThird()).getAdPriority();
        if (adPriority == null) {
            adPriority = 0;
        }
        Integer adPriority2 = ((IKAdUnitDto) ((Triple) obj).getThird()).getAdPriority();
        if (adPriority2 == null) {
            adPriority2 = 0;
        }
        // obj2 comes first here as well, so larger priorities sort ahead.
        return ComparisonsKt.compareValues(adPriority, adPriority2);
    }
}
