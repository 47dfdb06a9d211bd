/*
 * Constant log text marking the first running point of onHandleFirstAd.
 */
package com.google.ik_sdk.core

object FirstAdLog1 : () -> String {
    override fun invoke(): String = "onHandleFirstAd running1"
}
