package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.OnFailureListener

internal class FetchFailureListener : OnFailureListener {
    /**
     * A failed fetch also reaches FetchCompleteListener, so each callback gets both onComplete and
     * onError.
     */
    override fun onFailure(e: Exception) {
        // A failing callback does not stop delivery to the remaining ones
        try {
            IKFirebaseRemote.completeCallbacks.toList().forEach {
                try {
                    it.onError(e)
                } catch (ignore: Exception) {
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
