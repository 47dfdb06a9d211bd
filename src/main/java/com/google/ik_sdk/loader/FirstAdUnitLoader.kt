/*
 * Returns the first ad unit in the adapter's adData list, or null when that list is null or empty.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope

class FirstAdUnitLoader(
    private val dto: IKAdapterDto,
) {
    suspend operator fun invoke(scope: CoroutineScope): IKAdUnitDto? {
        return dto.adData?.firstOrNull()
    }
}
