package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.gson.reflect.TypeToken

/** The type of the stored remote-config values (pref remote_config_data), as ads3.RemoteConfigLoader reads them. */
class CacheTypeToken : TypeToken<HashMap<String, IKRemoteConfigValue>>()
