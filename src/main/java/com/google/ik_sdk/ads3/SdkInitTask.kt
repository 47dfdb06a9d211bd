/*
 * Runs the SDK init steps in order: a LoadAdTask on the Default dispatcher, then preparing the
 * manager, then starting two remote data tasks in the holder's scope, and finally storing the
 * rewarded flag.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Coroutine task run during SDK init: prepares the ads manager and starts the remote data jobs
internal class SdkInitTask(
    private val manager: AdsManager,
    private val context: Context,
    private val enableRewarded: Boolean
) {
    suspend fun run() {
        // withContext suspends until LoadAdTask finishes, so prepare only runs after it.
        withContext(Dispatchers.Default, LoadAdTask(manager))
        manager.prepare()
        manager.addContainAdActivity()
        RemoteConfigHolder.showLog("getRemoteData", GetRemoteDataLog)
        val scope = RemoteConfigHolder.scope
        // Each task is launched under its own SupervisorJob, so neither is a child of the scope's
        // job, and run does not wait for them to finish.
        scope.launch(SupervisorJob()) { RemoteDataTask().run() }
        scope.launch(SupervisorJob()) { RemoteDataWithContextTask(context).run() }
        manager.mEnableRewarded = enableRewarded
    }
}
