package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.loadAdapterWithAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Base of a network's app-open loader: its ads are cached under "open_<network>". */
abstract class AdapterBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    override fun adType(): String = "open"

    /** Loads the units of [adapter] in [scope] with the application's context (the first-ad load, LoadFirstAdsCoroutine). */
    open fun load(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        scope.launch { loadAdapterWithAppContext(this@AdapterBase, scope, adapter, listener) }
    }
}
