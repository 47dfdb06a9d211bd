/*
 * Returns getOpen() from adsManager's repository, or null right away when adConfigRepository()
 * gives null.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class OpenDtoFetcher(private val adsManager: AdLoadOwner) : suspend () -> IKSdkOpenDto? {
    override suspend operator fun invoke(): IKSdkOpenDto? {
        return (adsManager.adConfigRepository() ?: return null).getOpen()
    }
}
