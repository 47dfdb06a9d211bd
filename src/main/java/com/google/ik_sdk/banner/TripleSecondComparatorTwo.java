package com.google.ik_sdk.banner;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts Triples by their second element, descending.
 */
public final class TripleSecondComparatorTwo implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // obj2 is compared first to make the order descending. Null seconds end up last.
        return ComparisonsKt.compareValues((Comparable) ((Triple) obj2).getSecond(), (Comparable) ((Triple) obj).getSecond());
    }
}
