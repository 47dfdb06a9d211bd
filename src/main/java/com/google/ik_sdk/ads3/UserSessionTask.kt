package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.storage.GetLongPref
import com.google.ik_sdk.storage.SetLongPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine task that increments the stored user session count and logs it
internal class UserSessionTask {
    suspend fun run() {
        // The read finishes before the write. Example: a stored 4 becomes 5, and the log reports
        // 4.
        val user = (withContext(Dispatchers.IO, GetLongPref("user_session")) as Number).toLong()
        withContext(Dispatchers.IO, SetLongPref(key = "user_session", value = user + 1L))
        SdkLogger.log(3, "", "IKSdk", true, UserSessionLog(user))
    }
}
