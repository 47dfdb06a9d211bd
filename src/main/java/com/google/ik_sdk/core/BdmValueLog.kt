/*
 * Supplies log text with the given bdm value; a null value prints as null.
 */
package com.google.ik_sdk.core

class BdmValueLog(private val bdmValue: String?) : () -> String {
    override fun invoke(): String = "bdm value=$bdmValue"
}
