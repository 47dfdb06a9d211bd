package com.google.ik_sdk.banner;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts Triples by their second element, descending.
 */
public final class TripleSecondComparatorTwo implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // right is compared first to make the order descending. Null seconds end up last.
        return ComparisonsKt.compareValues((Comparable) ((Triple) right).getSecond(), (Comparable) ((Triple) left).getSecond());
    }
}
