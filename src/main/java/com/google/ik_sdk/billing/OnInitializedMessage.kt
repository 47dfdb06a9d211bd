/*
 * A singleton function object that returns the fixed log text "onInitialized".
 */
package com.google.ik_sdk.billing

internal object OnInitializedMessage : () -> String {
    override fun invoke(): String = "onInitialized"
}
