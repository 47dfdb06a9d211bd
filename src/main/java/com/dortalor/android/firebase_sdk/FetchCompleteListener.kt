/*
 * Passes each finished Remote Config fetch-and-activate task to every registered callback, then
 * saves the shared remoteConfigData map as JSON on an IO coroutine.
 */
package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // A failing callback stops delivery to the remaining ones
        try {
            // Iterates over a copy, so callbacks that add or remove listeners during delivery do
            // not disturb the loop.
            IKFirebaseRemote.completeCallbacks.toList().forEach {
                it.onComplete(task)
            }
        } catch (e: Exception) {
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                IKRemoteDataStore.putString(
                    "ik_remote_config_data",
                    Gson().toJson(IKFirebaseRemote.remoteConfigData)
                )
            } catch (e: Throwable) {
            }
        }

    }
}
