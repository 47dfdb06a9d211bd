/*
 * Handles the remote config fetch result: success starts UpdateAppConfigLoader in a coroutine,
 * while failures and errors are logged and passed to the holder's listener.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.dortalor.android.firebase_sdk.RemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RemoteConfigCallback : RemoteConfigListener {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            RemoteConfigHolder.log("FirebaseRemoteCallback", OnCompleteMessage)

            // The fresh SupervisorJob replaces the scope's job as parent, so cancelling the
            // scope's job does not cancel this load.
            RemoteConfigHolder.getScope().launch(SupervisorJob()) {
                UpdateAppConfigLoader().run()
            }
        } else {
            RemoteConfigHolder.log("FirebaseRemoteCallback", OnFailLog)
            if (RemoteConfigHolder.isListening) {
                RemoteConfigHolder.listener?.onFail(IKError(task.exception))
            }
        }
    }

    override fun onError(error: Exception) {
        super.onError(error)

        RemoteConfigHolder.log("FirebaseRemoteCallback", ErrorLog(error))

        // Unlike a failed task, this is sent without checking isListening.
        RemoteConfigHolder.listener?.onFail(IKError(error))
    }
}
