/*
 * Maps each IkmWALFType ordinal to a case number for an int switch: DEFAULT to 1, NORMAL to 2,
 * SQUARE to 3 and PORTRAIT to 4.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.widgets.IkmWALFType;

// Ordinal-to-branch table for switches over IkmWALFType.
public abstract class WalfTypeMapping {
    /**
     * Length matches the IkmWALFType constant count; a type not assigned below keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[IkmWALFType.values().length];

    static {
        $EnumSwitchMapping$0[IkmWALFType.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$0[IkmWALFType.NORMAL.ordinal()] = 2;
        $EnumSwitchMapping$0[IkmWALFType.SQUARE.ordinal()] = 3;
        $EnumSwitchMapping$0[IkmWALFType.PORTRAIT.ordinal()] = 4;
    }
}
