/*
 * Sorts Triples whose third item is an IKAdUnitDto. The wrapped comparator orders them by their
 * second items first, and ad priority, highest first, only breaks ties.
 */
package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TriplePriorityComparatorOne implements Comparator {
    public final TripleSecondComparatorOne delegate;

    public TriplePriorityComparatorOne(TripleSecondComparatorOne delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // A nonzero result from the second-item comparison is final, so priority never overrides
        // it.
        int bySecond = this.delegate.compare(left, right);
        if (bySecond != 0) {
            return bySecond;
        }
        Integer rightPriority = ((IKAdUnitDto) ((Triple) right).getThird()).getAdPriority();
        if (rightPriority == null) {
            // A null priority counts as 0, so it sorts after any positive priority and ahead of
            // any negative one.
            rightPriority = 0;
        }
        Integer leftPriority = ((IKAdUnitDto) ((Triple) left).getThird()).getAdPriority();
        if (leftPriority == null) {
            leftPriority = 0;
        }
        // Right goes first to reverse the order. With left 5 and right 2, compareValues(2, 5) is
        // negative, so left sorts first.
        return ComparisonsKt.compareValues(rightPriority, leftPriority);
    }
}
