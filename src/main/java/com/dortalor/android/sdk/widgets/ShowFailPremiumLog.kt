/*
 * Builds the log text for a show failure caused by premium status.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val ShowFailPremiumLog: () -> String =
    { "showFail: ${IKSdkErrorCode.USER_PREMIUM}" }
