/*
 * Reports success to the remote config callback, passing the fetch result that RemoteConfigHolder
 * holds at the moment of invocation.
 */
package com.google.ik_sdk.ads3

import app.ads.RemoteConfigCallback

public class SuccessNotifier(
    private val callback: RemoteConfigCallback
) {
    public suspend operator fun invoke() {
        callback.onSuccess(RemoteConfigHolder.fetchResult)
    }
}
