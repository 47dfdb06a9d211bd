/*
 * Sorts Triples by their second item, largest first. The order is reversed by passing right before
 * left, and compareValues treats null as smallest, so null seconds sort last.
 */
package com.google.ik_sdk.banner;

import java.util.Comparator;

import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;

public final class TripleSecondComparatorOne implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues((Comparable) ((Triple) right).getSecond(), (Comparable) ((Triple) left).getSecond());
    }
}
