/*
 * Gives each IKAdFormat ordinal a case number from 1 to 7, so code can switch on an int instead of
 * the enum.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

// Ordinal-to-branch table for switches over IKAdFormat.
public abstract class AdFormatMapping {
    /**
     * Length equals the number of IKAdFormat constants, so every ordinal is a valid index; a
     * format not assigned below keeps the array default 0, which selects no numbered case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[IKAdFormat.values().length];

    static {
        $EnumSwitchMapping$0[IKAdFormat.BANNER.ordinal()] = 1;
        $EnumSwitchMapping$0[IKAdFormat.NATIVE_FULL.ordinal()] = 2;
        $EnumSwitchMapping$0[IKAdFormat.NATIVE.ordinal()] = 3;
        $EnumSwitchMapping$0[IKAdFormat.MREC.ordinal()] = 4;
        $EnumSwitchMapping$0[IKAdFormat.NATIVE_BANNER.ordinal()] = 5;
        $EnumSwitchMapping$0[IKAdFormat.BANNER_COLLAPSE.ordinal()] = 6;
        $EnumSwitchMapping$0[IKAdFormat.BANNER_INLINE.ordinal()] = 7;
    }
}
