/*
 * Orders IKSdkBaseLoadedAd elements by ad priority, highest first.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LoadedAdPriorityComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Comparing t2 with t reverses natural order, so priorities 2 and 6 sort as 6, 2; a null
        // priority goes last.
        return ComparisonsKt.compareValues(((IKSdkBaseLoadedAd) t2).getAdPriority(), ((IKSdkBaseLoadedAd) t).getAdPriority());
    }
}
