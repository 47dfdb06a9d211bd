/*
 * Sorts Triples first by the second component, descending, through the held
 * TripleSecondComparator, and breaks ties by the third component's IKAdUnitDto ad priority, also
 * descending.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleThirdPriorityComparator<T> implements Comparator<T> {
    /**
     * Gives the primary ordering; it must be non-null or compare throws.
     */
    public final TripleSecondComparator bySecond;

    public TripleThirdPriorityComparator(TripleSecondComparator tripleSecondComparator) {
        this.bySecond = tripleSecondComparator;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        int compare = this.bySecond.compare(t, t2);
        if (compare == 0) {
            Integer adPriority = ((IKAdUnitDto) ((Triple) t2).getThird()).getAdPriority();
            // A missing priority counts as 0, so null ties with 0 and sorts below 1.
            if (adPriority == null) {
                adPriority = 0;
            }
            Integer adPriority2 = ((IKAdUnitDto) ((Triple) t).getThird()).getAdPriority();
            // Arguments are swapped, so with equal seconds, priorities 2 and 7 put 7 first.
            return ComparisonsKt.compareValues(adPriority, adPriority2 != null ? adPriority2 : 0);
        }
        return compare;
    }
}
