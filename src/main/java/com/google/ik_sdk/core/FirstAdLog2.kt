/*
 * Constant log text marking the second running point of onHandleFirstAd.
 */
package com.google.ik_sdk.core

object FirstAdLog2 : () -> String {
    override fun invoke(): String = "onHandleFirstAd running2"
}
