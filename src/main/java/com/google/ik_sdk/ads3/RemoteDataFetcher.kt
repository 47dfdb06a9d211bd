package com.google.ik_sdk.ads3

import com.dortalor.android.firebase_sdk.IKFirebaseRemote

public class RemoteDataFetcher {
    /**
     * Suspends until fetchRemoteData returns and adds no error handling of its own.
     */
    public suspend operator fun invoke() {
        IKFirebaseRemote.fetchRemoteData()
    }

    /** The fetch under the name of the SDK init's remote data job (SdkInitTask). */
    public suspend fun run() = invoke()
}

/** The remote-config fetch under the name of the SDK init's job (SdkInitTask). */
internal typealias RemoteDataTask = RemoteDataFetcher

/** The remote-config fetch under the name that DefaultDispatcherTask runs on Dispatchers.Default. */
internal typealias ModificationClickListener = RemoteDataFetcher
