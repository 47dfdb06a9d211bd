/*
 * Replaces the stored audio icon by deleting every existing row and then inserting the given one,
 * returning only the insert's outcome.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope

class SaveAudioIconAction(
    private val audioIconDto: IKSdkAudioIconDto,
    private val repository: AdConfigRepository,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // The timestamped pair is built but not cached anywhere.
        runCatching {
            Pair(System.currentTimeMillis(), audioIconDto)
        }

        // A failed delete is caught and dropped, so the insert still runs and old rows may remain
        // beside the new one.
        runCatching {
            repository.dao.deleteAllSDKAudioIcon()
        }

        return runCatching {
            repository.dao.insertSDKAudioIcon(audioIconDto)
        }
    }
}
