/*
 * Reads the "sdk_data_adi" string from the given JSON, converts it to an audio-icon DTO and saves
 * it through the repository on the IO dispatcher, with every failure captured in the returned
 * Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveAudioIconAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the "sdk_data_adi" payload from the incoming JSON and stores it
 * into [AdConfigRepository] if present.
 */
class AudioIconLoader(
    private val json: JSONObject?
) {
    suspend operator fun invoke(): Result<Unit> = runCatching<Unit> {
        // A null json gives null here, and that null is still passed on to getObjectSdk. A missing
        // key makes getString throw, so the Result is a failure.
        json?.getString("sdk_data_adi")
            .let { SDKDataHolder.getObjectSdk(it, IKSdkAudioIconDto::class.java) }
            ?.let { audioIcon ->
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        // Runs only when both the parsed DTO and the repository instance are
                        // non-null; otherwise the Result is a success that did nothing.
                        SaveAudioIconAction(audioIcon, repo)(this)
                    }
                }
            }
    }
}
