/*
 * Orders Triples first by second item in descending order through the wrapped comparator. Ties are
 * settled by the IKAdUnitDto priority in the third slot, with higher priority first.
 */
package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TriplePriorityComparatorTwo implements Comparator {
    public final TripleSecondComparatorTwo delegate;

    public TriplePriorityComparatorTwo(TripleSecondComparatorTwo delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // The delegate's result wins whenever it is nonzero.
        int bySecond = this.delegate.compare(left, right);
        if (bySecond != 0) {
            return bySecond;
        }
        Integer rightPriority = ((IKAdUnitDto) ((Triple) right).getThird()).getAdPriority();
        // A missing priority counts as 0. With left null and right 3 the values compare as (3, 0),
        // which is positive, so the right item sorts first.
        if (rightPriority == null) {
            rightPriority = 0;
        }
        Integer leftPriority = ((IKAdUnitDto) ((Triple) left).getThird()).getAdPriority();
        if (leftPriority == null) {
            leftPriority = 0;
        }
        // right comes first here as well, so larger priorities sort ahead.
        return ComparisonsKt.compareValues(rightPriority, leftPriority);
    }
}
