/*
 * Maps the AD_MOB, AD_MANAGER and AD_MAX ordinals to cases 1 to 3 for an int switch.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Ordinal-to-branch table for switches over AdNetwork.
public abstract class AdNetworkMapping {
    /**
     * Any other network, such as AD_FAIR_BID, keeps the default 0 and matches none of those cases.
     */
    public static final int[] CASE_BY_ORDINAL = new int[AdNetwork.values().length];

    static {
        CASE_BY_ORDINAL[AdNetwork.AD_MOB.ordinal()] = 1;
        CASE_BY_ORDINAL[AdNetwork.AD_MANAGER.ordinal()] = 2;
        CASE_BY_ORDINAL[AdNetwork.AD_MAX.ordinal()] = 3;
    }
}
