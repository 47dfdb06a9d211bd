package com.google.ik_sdk.ads3

import com.dortalor.android.firebase_sdk.IKFirebaseRemote

public class RemoteDataFetcher {
    /**
     * Suspends until fetchRemoteData returns and adds no error handling of its own.
     */
    public suspend operator fun invoke() {
        IKFirebaseRemote.fetchRemoteData()
    }
}
