/*
 * Reads the audio-icon JSON from the registered Firebase Remote Config engine, parses it into an
 * IKSdkAudioIconDto and, if parsing yields a value, saves it on the IO dispatcher. Any exception,
 * including a failed cast of the engine, comes back as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveAudioIconAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadAudioIcon(): Result<Unit> =
    runCatching<Unit> {
        val engine = RemoteConfigHolder.getRegisteredEngine().value as FirebaseRemoteConfig?
        val json = engine?.getString("sdk_data_adi")
        SDKDataHolder.getObjectSdk(json, IKSdkAudioIconDto::class.java)?.let { entity ->
            val repository = AdConfigRepository.getInstance() ?: return@runCatching
            withContext(Dispatchers.IO, SaveAudioIconAction(entity, repository))
        }
    }
