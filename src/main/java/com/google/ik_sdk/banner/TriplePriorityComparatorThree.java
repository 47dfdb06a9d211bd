/*
 * Orders Triples by a descending second item through the wrapped comparator. When those tie, the
 * ad priority on the IKAdUnitDto third item decides, with higher priority first.
 */
package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TriplePriorityComparatorThree implements Comparator {
    public final TripleSecondComparatorThree delegate;

    public TriplePriorityComparatorThree(TripleSecondComparatorThree delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Only equal second items reach the priority check below.
        int bySecond = this.delegate.compare(left, right);
        if (bySecond != 0) {
            return bySecond;
        }
        // The casts assume every element is a Triple with an IKAdUnitDto third item; anything else
        // throws ClassCastException.
        Integer rightPriority = ((IKAdUnitDto) ((Triple) right).getThird()).getAdPriority();
        if (rightPriority == null) {
            rightPriority = 0;
        }
        Integer leftPriority = ((IKAdUnitDto) ((Triple) left).getThird()).getAdPriority();
        if (leftPriority == null) {
            leftPriority = 0;
        }
        // Example: priorities 1 on the left and 7 on the right give compareValues(7, 1) > 0, so
        // the right item comes first.
        return ComparisonsKt.compareValues(rightPriority, leftPriority);
    }
}
