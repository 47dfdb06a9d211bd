package com.google.ik_sdk.dao;

public abstract class StringUtils {

    /**
     * A null argument shows up as the text "null" in the result.
     */
    public static String concat(String str, s5.e_2 first, String str2, s5.e_2 second) {
        return str + first + str2 + second;
    }
}
