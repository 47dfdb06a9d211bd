package com.google.ik_sdk.core

/**
 * Constant log text reading "start check".
 */
object StartCheckLog : () -> String {
    override fun invoke(): String = "start check"
}
