/*
 * Supplies the fixed debug line loadAndShowAdNetwork, visible only within this file.
 */
package com.google.ik_sdk.nativead

private object LoadAndShowLog : () -> String {
    override fun invoke(): String = "loadAndShowAdNetwork"
}
