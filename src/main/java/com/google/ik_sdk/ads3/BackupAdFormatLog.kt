/*
 * Builds, only when invoked, a log message naming the backup ad format held by the given first-ad
 * DTO.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

public class BackupAdFormatLog(
    private val dto: IKSdkFirstAdDto
) : () -> String {
    override fun invoke(): String = "load ad backup format=${dto.backupAdFormat}"
}
