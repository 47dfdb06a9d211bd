package com.google.ik_sdk.ads3

/** The "getRemoteData" log line as the SDK's init starts the remote data jobs (SdkInitTask). */
object GetRemoteDataLog : () -> Any {
    override fun invoke(): String = "start"
}
