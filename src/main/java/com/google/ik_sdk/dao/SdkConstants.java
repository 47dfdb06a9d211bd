/*
 * Keeps one static String field in an abstract holder class.
 */
package com.google.ik_sdk.dao;

public abstract class SdkConstants {

    public static String EMPTY = "";

}
