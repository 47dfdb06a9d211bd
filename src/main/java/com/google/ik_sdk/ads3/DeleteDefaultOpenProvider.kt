/*
 * Function object that always returns the fixed action name "deleteAllDefaultOpen".
 */
package com.google.ik_sdk.ads3

object DeleteDefaultOpenProvider : () -> String {
    override fun invoke(): String = "deleteAllDefaultOpen"
}
