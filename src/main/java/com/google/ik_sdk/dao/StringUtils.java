/*
 * concat joins str, first, str2 and second in that order, using each TableInfo's toString form,
 * and a null reference appears as "null".
 */
package com.google.ik_sdk.dao;

public abstract class StringUtils {

    public static String concat(String str, androidx.room.util.TableInfo first, String str2, androidx.room.util.TableInfo second) {
        return str + first + str2 + second;
    }
}
