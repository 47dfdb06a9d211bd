/*
 * File-private singleton () -> String yielding one constant log message.
 */
package com.google.ik_sdk.billing

private object LogStartRunLambda : () -> String {
    override fun invoke(): String = "start run"
}
