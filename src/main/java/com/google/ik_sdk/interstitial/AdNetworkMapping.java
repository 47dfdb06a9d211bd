package com.google.ik_sdk.interstitial;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Ordinal-to-branch table for switches over AdNetwork.
public abstract class AdNetworkMapping {
    /**
     * Indexed by ordinal; network constants not assigned below keep 0, match no case and take the
     * default.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AdNetwork.values().length];

    static {
        $EnumSwitchMapping$0[AdNetwork.AD_MOB.ordinal()] = 1;
        $EnumSwitchMapping$0[AdNetwork.AD_MANAGER.ordinal()] = 2;
        $EnumSwitchMapping$0[AdNetwork.AD_MAX.ordinal()] = 3;
        $EnumSwitchMapping$0[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
    }
}
