package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Ordinal-to-branch table for switches over AdNetwork.
public abstract class AdNetworkMapping {
    /**
     * Only these three networks get cases; any other constant, such as AD_FAIR_BID, stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AdNetwork.values().length];

    static {
        $EnumSwitchMapping$0[AdNetwork.AD_MOB.ordinal()] = 1;
        $EnumSwitchMapping$0[AdNetwork.AD_MANAGER.ordinal()] = 2;
        $EnumSwitchMapping$0[AdNetwork.AD_MAX.ordinal()] = 3;
    }
}
