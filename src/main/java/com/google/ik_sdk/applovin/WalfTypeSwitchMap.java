/*
 * Builds, once at class load, a table from IkmWALFType ordinal to case number: DEFAULT 1, NORMAL
 * 2, SQUARE 3, PORTRAIT 4, and 0 for any other constant.
 */
package com.google.ik_sdk.applovin;

import com.dortalor.android.sdk.widgets.IkmWALFType;

// Ordinal-to-case lookup for switching over IkmWALFType.
public abstract class WalfTypeSwitchMap {
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] cases = new int[IkmWALFType.values().length];
        // A constant absent at runtime throws NoSuchFieldError, caught so its slot just stays 0.
        try {
            cases[IkmWALFType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[IkmWALFType.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[IkmWALFType.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[IkmWALFType.PORTRAIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = cases;
    }
}
