/*
 * Copies the remote-config flag key_cmp_request_enable into the boolean preference
 * cmp_config_request_enable on the IO dispatcher, and returns any thrown exception as a failed
 * Result instead of throwing it.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.storage.SetBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class CmpConfigSaver {
    public suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val config = RemoteConfigHolder.config
            // A null config makes this false, so the stored value is true only when the flag
            // itself reads true.
            val key = config?.getBoolean("key_cmp_request_enable") == true

            withContext(Dispatchers.IO) { SetBooleanPref("cmp_config_request_enable", key)() }
        }
    }
}
