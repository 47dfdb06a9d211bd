/*
 * Lazy supplier of the log text for a failed CMP check.
 */
package com.google.ik_sdk.ads

val CmpCheckFailLog = { "cmp check onFail" }
