/*
 * Lazily builds a getOther log line labelled by whether the backup DTO is present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.statusLabel
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

class OtherDtoLogger(private val dto: IKSdkBackupAdDto?) : () -> String {
    override fun invoke(): String = "getOther=${(dto != null).statusLabel()}"
}
