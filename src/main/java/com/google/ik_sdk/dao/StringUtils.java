package com.google.ik_sdk.dao;

public abstract class StringUtils {

    /**
     * A null argument shows up as the text "null" in the result.
     */
    public static String concat(String str, dbutil.LoadAdLogMessage first, String str2, dbutil.LoadAdLogMessage second) {
        return str + first + str2 + second;
    }
}
