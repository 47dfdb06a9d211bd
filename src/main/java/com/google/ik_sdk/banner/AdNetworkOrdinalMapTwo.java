/*
 * Holds a second copy of the AdNetwork ordinal table, filled at class load: AD_MOB is 1,
 * AD_MANAGER 2, AD_MAX 3 and AD_FAIR_BID 4.
 */
package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.AdNetwork;

public abstract class AdNetworkOrdinalMapTwo {
    public static final int[] CASE_BY_ORDINAL;

    static {
        // The array is sized to the enum's constant count, so every ordinal is a valid index. Any
        // constant not listed below reads as 0, and a missing constant is skipped by its catch.
        int[] cases = new int[AdNetwork.values().length];
        try {
            cases[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        CASE_BY_ORDINAL = cases;
    }
}
