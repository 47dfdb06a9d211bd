/*
 * Function object that always returns the fixed SDK version banner, leading spaces included.
 */
package com.google.ik_sdk.ads3

object SdkVersionProvider : () -> String {
    override fun invoke(): String = " :: Android SDK Version ::           3.00.640-examplesoft-phone-tracker-hp-release"
}
