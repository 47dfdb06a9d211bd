/*
 * Gives the network-load failure log text with IKSdkErrorCode.NO_DATA_TO_LOAD_AD appended;
 * invoking the object returns the same string.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAdForNetworkFailMessage : () -> String {

    fun buildLoadAdForNetworkFailMessage(): String {
        return "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }

    override operator fun invoke(): String {
        return buildLoadAdForNetworkFailMessage()
    }
}
