package com.google.ik_sdk.ads3

import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

/**
 * A non-empty cache wins. Otherwise a fresh map is built on every call, because the result is not
 * stored back here.
 */
internal suspend fun remoteConfigMap(): Map<String, IKRemoteConfigValue> {
    // Dùng map đã cache; nếu rỗng thì dựng từ dữ liệu Firebase Remote Config
    return RemoteConfigHolder.cachedMap.takeIf {
        it.isNotEmpty()
    } ?: run {
        val result = hashMapOf<String, IKRemoteConfigValue>()
        IKFirebaseRemote.remoteConfigData.forEach { (key, value) ->
            result[key] = IKRemoteConfigValue(value)
        }
        return@run result
    }
}
