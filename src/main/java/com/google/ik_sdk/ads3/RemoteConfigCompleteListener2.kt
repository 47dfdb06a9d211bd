/*
 * Handles a remote config fetch once: on either callback it first unregisters itself so it is not
 * called again. A successful task triggers a refresh with a LaunchBlockAction; a failed task or an
 * error is reported to the callback from a coroutine in the owner's scope.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.google.ik_sdk.core.ScopedBlockRunner
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.firebase_sdk.IKRemoteConfigCallback
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.ads.RemoteConfigCallback

class RemoteConfigCompleteListener2(
    private val owner: AdLoadOwner,
    private val callback: RemoteConfigCallback,
) : IKRemoteConfigCallback {

    override fun onComplete(task: Task<Boolean>) {
        // Removal failures are ignored so handling still goes on.
        runCatching {
            IKFirebaseRemote.removeCompleteListener(this@RemoteConfigCompleteListener2)
        }
        if (task.isSuccessful == true) {
            RemoteConfigManager.refresh(LaunchBlockAction(owner, callback))
        } else {
            // A Job passed to launch replaces the scope's job as parent, so this coroutine is not
            // cancelled with the owner's scope.
            owner.scope.launch(SupervisorJob()) {
                ScopedBlockRunner { FailNotifier(callback, task)(this) }.run()
            }
        }
    }

    override fun onError(error: Exception) {
        // Runs the interface's default handling before this class's own.
        super.onError(error)
        runCatching {
            IKFirebaseRemote.removeCompleteListener(this@RemoteConfigCompleteListener2)
        }
        owner.scope.launch(SupervisorJob()) {
            ScopedBlockRunner { FailReportTask(callback, error).report() }.run()
        }
    }
}
