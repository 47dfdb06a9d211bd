/*
 * Orders kotlin Triple elements by their second component, largest first.
 */
package com.google.ik_sdk.nativead;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleSecondComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The seconds are cast to Comparable, so they must be mutually comparable; swapped
        // arguments make the order descending, and null sorts last.
        return ComparisonsKt.compareValues((Comparable) ((Triple) t2).getSecond(), (Comparable) ((Triple) t).getSecond());
    }
}
