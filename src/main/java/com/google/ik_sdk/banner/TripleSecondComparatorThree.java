/*
 * Puts Triples with larger second items first. The second items must be Comparable with one
 * another.
 */
package com.google.ik_sdk.banner;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleSecondComparatorThree implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Example: seconds 1 and 4 compare as (4, 1), which is positive, so the Triple holding 4
        // comes first.
        return ComparisonsKt.compareValues((Comparable) ((Triple) right).getSecond(), (Comparable) ((Triple) left).getSecond());
    }
}
