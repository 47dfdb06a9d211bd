/*
 * Writes -1 to the long preference cache_ads_time, moving the write onto the IO dispatcher so the
 * suspending caller's thread does not do the storage work.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.storage.SetLongPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class CacheAdsTimeWriter {
    public suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SetLongPref("cache_ads_time", -1L)() }
    }
}
