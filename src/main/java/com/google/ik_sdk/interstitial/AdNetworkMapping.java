/*
 * Maps each AdNetwork constant's ordinal to a small case number, so a switch can branch on a plain
 * int.
 */
package com.google.ik_sdk.interstitial;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Ordinal-to-branch table for switches over AdNetwork.
public abstract class AdNetworkMapping {
    /**
     * Sized to the enum's constant count; any network not set below, if any, keeps 0 and matches
     * no numbered case.
     */
    public static final int[] CASE_BY_ORDINAL = new int[AdNetwork.values().length];

    static {
        CASE_BY_ORDINAL[AdNetwork.AD_MOB.ordinal()] = 1;
        CASE_BY_ORDINAL[AdNetwork.AD_MANAGER.ordinal()] = 2;
        CASE_BY_ORDINAL[AdNetwork.AD_MAX.ordinal()] = 3;
        CASE_BY_ORDINAL[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
    }
}
