package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.CoroutineScope

/** The custom open-default load (loadDefaultXmlCoroutine) as a block of withContext (RemoteConfigLoader). */
internal class CustomDefaultXmlLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = IKSdkController.loadDefaultXmlCoroutine()
}

/** The "getRemoteData" log line once the stored values are read (RemoteConfigLoader). */
internal typealias RemoteDataLoadedLog = RemoteConfigDataLog

/** The "getRemoteData" log line once the older config load has run its steps (RemoteConfigLoader). */
internal object SuccessSaveRemoteMessage : () -> String {
    override fun invoke(): String = "success save remote data"
}
