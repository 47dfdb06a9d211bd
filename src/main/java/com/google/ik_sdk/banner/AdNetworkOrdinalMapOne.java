/*
 * Builds a table once, when the class loads, that maps each AdNetwork ordinal to a fixed case
 * number from 1 to 4, so code can branch on a network with a plain int.
 */
package com.google.ik_sdk.banner;

import com.dortalor.android.sdk.data.dto.AdNetwork;

public abstract class AdNetworkOrdinalMapOne {
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] cases = new int[AdNetwork.values().length];
        try {
            // Constants not set here stay 0. If a named constant is missing at run time, the
            // NoSuchFieldError is swallowed and that slot also stays 0.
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
