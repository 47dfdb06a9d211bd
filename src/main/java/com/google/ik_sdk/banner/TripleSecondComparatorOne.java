package com.google.ik_sdk.banner;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts Triples by their second element in descending order.
 */
public final class TripleSecondComparatorOne implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped to get descending order. compareValues ranks null below any
        // value, so null seconds sort last.
        return ComparisonsKt.compareValues((Comparable) ((Triple) obj2).getSecond(), (Comparable) ((Triple) obj).getSecond());
    }
}
