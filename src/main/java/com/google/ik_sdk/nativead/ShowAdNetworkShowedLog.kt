/*
 * Returns one constant log message tagged for the onAdShowed step of showAdNetwork.
 */
package com.google.ik_sdk.nativead

internal fun ShowAdNetworkShowedLog() = "showAdNetwork_ onAdShowFail_ onAdShowed"
