/*
 * Returns the constant log text that names the loadAndShowAdNetwork step.
 */
package com.google.ik_sdk.nativead

internal fun LoadAndShowAdNetworkLog() = "loadAndShowAdNetwork"
