/*
 * Builds, once at class load, a table from AdNetwork ordinal to case number: AD_MOB 1, AD_MANAGER
 * 2, AD_MAX 3, AD_FAIR_BID 4, and 0 for any other constant.
 */
package com.google.ik_sdk.reward;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Ordinal-to-case lookup for switching over AdNetwork.
public abstract class AdNetworkSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[AdNetwork.values().length];
        try {
            // Each try keeps a constant absent at runtime from failing class load; its slot just
            // stays 0.
            is[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
