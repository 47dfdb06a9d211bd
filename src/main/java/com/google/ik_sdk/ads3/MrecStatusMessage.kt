/*
 * Builds a lazy log message saying whether an MREC config is present, labelled by
 * AppUtils.statusLabel.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

internal class MrecStatusMessage(private val mrecDto: IKSdkMRECDto?) :
    Function0<String> {
    override fun invoke(): String = "sdkMrec=" + AppUtils.statusLabel(mrecDto != null)
}
